package com.sollevik.epilepsyhealth.ui.activity;

/**
 * 带子类的视频分类（样式 3）：子类的视频（astyle 8）同样由 ComplexRecycleAdapter 显示
 */
public class VideoListSubclassActivity extends ComplexListScActivity {
}
