/*
 * Shows the videos of one type: the factory stores the type in the fragment arguments, load reads
 * it back for the request, and show binds the reply's likevideo list through a
 * ComplexRecycleAdapter.
 */
package com.sollevik.epilepsyhealth.ui.fragment;

import android.os.Bundle;

import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.ui.adapter.ComplexRecycleAdapter;

/**
 * 视频：type 类的视频列表
 */
public class PersonalVideoFragment extends BaseListFragment {

    public static PersonalVideoFragment newInstance(String type) {
        PersonalVideoFragment fragment = new PersonalVideoFragment();
        // The type travels in the arguments Bundle, not a field, so it is still there when the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load() {
        mvpPresenter.videoRetrofitRxjava(getArguments().getString("type"));
    }

    @Override
    protected void show(MainModel model) {
        ComplexRecycleAdapter adapter = new ComplexRecycleAdapter(getActivity());
        adapter.addDatas(model.getResultvalue().getLikevideo());
        recyclerView.setAdapter(adapter);
    }
}
