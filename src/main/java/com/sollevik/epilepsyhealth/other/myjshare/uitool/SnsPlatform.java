/*
 * One share-board entry, held in five public fields with no logic.
 */
package com.sollevik.epilepsyhealth.other.myjshare.uitool;

/**
 * 分享面板上的一个平台：显示文字、平台名、图标（均为资源名）及顺序
 */
public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
}
