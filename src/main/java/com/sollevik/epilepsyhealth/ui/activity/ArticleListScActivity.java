/*
 * Fills each subclass tab with an ArticleRecycleAdapter holding that subclass's articles and
 * title, using an empty list when the server sent none.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.bean.SGlobalArticleItem;
import com.sollevik.epilepsyhealth.ui.adapter.ArticleRecycleAdapter;

/**
 * 带子类的文章分类（样式 1）
 */
public class ArticleListScActivity extends TabListActivity {
    @Override
    protected RecyclerView.Adapter<?> adapterFor(SGlobalArticleItem sub) {
        ArticleRecycleAdapter adapter = new ArticleRecycleAdapter(this);
        adapter.addDatas(list(sub.getArticleItem()), sub.getSgtitle());
        return adapter;
    }
}
