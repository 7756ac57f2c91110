/*
 * Gives each subclass tab a ComplexRecycleAdapter of that subclass's items, empty when none were
 * sent. VideoListSubclassActivity inherits this unchanged.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.bean.SGlobalArticleItem;
import com.sollevik.epilepsyhealth.ui.adapter.ComplexRecycleAdapter;

/**
 * 带子类的综合分类（样式 9）
 */
public class ComplexListScActivity extends TabListActivity {
    @Override
    protected RecyclerView.Adapter<?> adapterFor(SGlobalArticleItem sub) {
        ComplexRecycleAdapter adapter = new ComplexRecycleAdapter(this);
        adapter.addDatas(list(sub.getArticleItem()));
        return adapter;
    }
}
