/*
 * Shows a category as one mixed list: its items, or an empty list, go into a ComplexRecycleAdapter
 * without a title.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import com.sollevik.epilepsyhealth.bean.GlobalArticleItem;
import com.sollevik.epilepsyhealth.ui.adapter.ComplexRecycleAdapter;

/**
 * 综合分类（样式 8）的混排列表
 */
public class ComplexListActivity extends CategoryListActivity {
    @Override
    protected void show(GlobalArticleItem category) {
        ComplexRecycleAdapter adapter = new ComplexRecycleAdapter(this);
        adapter.addDatas(list(category.getArticleItem()));
        recyclerView.setAdapter(adapter);
    }
}
