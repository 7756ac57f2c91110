/*
 * Shows the mixed-style recommendation list: load makes one presenter request with no arguments
 * and show hands the reply's article items to a new ComplexRecycleAdapter on the inherited list.
 */
package com.sollevik.epilepsyhealth.ui.fragment;

import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.ui.adapter.ComplexRecycleAdapter;

/**
 * 推荐：各种样式混排的列表
 */
public class RecommendFragment extends BaseListFragment {

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    protected void load() {
        mvpPresenter.loadDataRecommendRetrofitRxjava();
    }

    @Override
    protected void show(MainModel model) {
        ComplexRecycleAdapter adapter = new ComplexRecycleAdapter(getActivity());
        adapter.addDatas(model.getResultvalue().getArticleItem());
        recyclerView.setAdapter(adapter);
    }
}
