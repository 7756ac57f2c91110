/*
 * Builds the home list from one presenter request: show passes four parts of the reply (required
 * articles, carousel, categories and advertisements) to a new HomeRecycleAdapter set on the
 * inherited list.
 */
package com.sollevik.epilepsyhealth.ui.fragment;

import com.sollevik.epilepsyhealth.bean.ResultValue;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.ui.adapter.HomeRecycleAdapter;

/**
 * 首页：轮播图、热点分类、广告和癫痫必备文章
 */
public class HomeFragment extends BaseListFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void load() {
        mvpPresenter.loadDataHomeRetrofitRxjava();
    }

    @Override
    protected void show(MainModel model) {
        ResultValue value = model.getResultvalue();
        HomeRecycleAdapter adapter = new HomeRecycleAdapter(getActivity());
        // The order of these four arguments must match the parameter order of addDatas.
        adapter.addDatas(value.getEpilepsyrequired(), value.getShuffling(), value.getCategory(), value.getAdvertisement());
        recyclerView.setAdapter(adapter);
    }
}
