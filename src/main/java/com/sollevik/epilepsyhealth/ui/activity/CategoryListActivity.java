/*
 * Loads one category and shows it. onCreate reads the title and gid extras, binds the list and the
 * pull-to-refresh layout, and requests the category. Each successful reply hands the first
 * category to the subclass's show, so a refresh goes through the same path. Pull-up loading closes
 * at once, and failures end in a toast.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.GlobalArticleItem;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;

import java.util.ArrayList;

/**
 * 分类列表界面的共同部分：载入 ActivityGoto.stylehome 传来的 categorygid 分类，交给 show 显示；
 * 下拉刷新重新载入。
 */
public abstract class CategoryListActivity extends MvpActivity<MainPresenter> implements MainView {
    protected RecyclerView recyclerView;
    private SHSwipeRefreshLayout swipeRefreshLayout;
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        // Kept in a field so each pull-to-refresh asks for the same category.
        gid = getIntent().getStringExtra("categorygid");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                mvpPresenter.categoryRetrofitRxjava(gid);
                // The spinner is closed as soon as the request is sent, not when the reply
                // arrives.
                swipeRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoading() {
                // 分类一次载入全部内容，没有下一页
                swipeRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefreshPulStateChange(float percent, int state) {
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
            }
        });
        // TabListActivity finds its tabLayout only after this super.onCreate returns, so show must
        // not run before onCreate ends.
        mvpPresenter.categoryRetrofitRxjava(gid);
    }

    /** 显示载入的分类 */
    protected abstract void show(GlobalArticleItem category);

    /** 服务器没有给的列表当作空列表 */
    protected static <T> ArrayList<T> list(ArrayList<T> items) {
        // Hands back the same list, not a copy. Null becomes a new empty list, so a category
        // without items shows an empty screen instead of failing in an adapter.
        return items != null ? items : new ArrayList<T>();
    }

    @Override
    public void getDataSuccess(MainModel model) {
        if ("200".equals(model.getResultcode())) {
            // Only element 0 of the category list is shown, so a "200" reply must carry at least
            // one category.
            show(model.getResultvalue().getCategory().get(0));
        } else {
            toastShow(model.getResultmsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Every failure shows the same network-error text; msg is not displayed.
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // TabListActivity replaces this layout. Any layout used must still hold recyclerView and
        // swipeRefreshLayout, because onCreate looks up both.
        return R.layout.activity_professor_list;
    }
}
