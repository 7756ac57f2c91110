/*
 * Base for the main screen's tabs: each fragment owns a MainPresenter and a vertical list.
 * onCreateView inflates the shared layout and calls load to send the tab's request. A "200" reply
 * goes to show; other replies and failures end in a toast.
 */
package com.sollevik.epilepsyhealth.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;

/**
 * 主界面标签页的共同部分：一个列表和自己的 MainPresenter，视图建好后由 load 发出请求，
 * 成功的回复交给 show。
 */
public abstract class BaseListFragment extends Fragment implements MainView {
    protected MainPresenter mvpPresenter;
    protected RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, before any onCreateView, so load can use it. One presenter serves the
        // fragment across view rebuilds.
        mvpPresenter = new MainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs each time the view is created, so a fragment returning from the back stack asks
        // again.
        load();
        return view;
    }

    /** 发出本页的请求 */
    protected abstract void load();

    /** 显示 resultcode 为 200 的回复 */
    protected abstract void show(MainModel model);

    @Override
    public void getDataSuccess(MainModel model) {
        if ("200".equals(model.getResultcode())) {
            show(model);
        } else {
            ToastUtils.show(model.getResultmsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached in onDestroy, the pair of its creation in onCreate, so replies are no longer
        // delivered to this fragment.
        mvpPresenter.detachView();
    }
}
