/*
 * Shows a category as one article list: its articles, or an empty list when none were sent, go
 * into an ArticleRecycleAdapter with the category title.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import com.sollevik.epilepsyhealth.bean.GlobalArticleItem;
import com.sollevik.epilepsyhealth.ui.adapter.ArticleRecycleAdapter;

/**
 * 文章分类（样式 0/2/4/6）的文章列表
 */
public class ArticleListActivity extends CategoryListActivity {
    @Override
    protected void show(GlobalArticleItem category) {
        ArticleRecycleAdapter adapter = new ArticleRecycleAdapter(this);
        adapter.addDatas(list(category.getArticleItem()), category.getGtitle());
        recyclerView.setAdapter(adapter);
    }
}
