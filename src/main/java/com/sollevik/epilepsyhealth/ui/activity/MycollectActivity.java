/*
 * Shows the user's saved favourites. It reads a MycollectList from MyApplication's "collect" cache
 * into a MyCollectAdapter on the bound ListView. A tapped row opens DetailActivity with that
 * item's fields as extras. The toolbar title comes from the launching intent's "categorygtitle"
 * extra, or the default collect title. The presenter is created, but both of its callbacks are
 * empty, so this screen shows only cached data.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import butterknife.Bind;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.bean.MyCollect;
import com.sollevik.epilepsyhealth.bean.MycollectList;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.ui.adapter.MyCollectAdapter;

/**
 * 我的收藏
 */
public class MycollectActivity extends MvpActivity<MainPresenter> implements MainView {
    @Bind(R.id.mycollect)
    ListView mycollect;
    /**
     * Holds the object read from the "collect" cache. It is set only when that cache exists.
     */
    MycollectList mycolst;
    private MyApplication appContext;
    private MyCollectAdapter adapter;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mycollect;
    }

    private void initView() {
        appContext=(MyApplication) getApplicationContext();
        adapter = new MyCollectAdapter(this);

        // The launching intent must carry extras. If "categorygtitle" is absent, the default title
        // is used.
        if (getIntent().getExtras().getString("categorygtitle") != null) {
            getToolbarTitle().setText(getIntent().getExtras().getString("categorygtitle"));
        } else {
            getToolbarTitle().setText(getString(R.string.my_collect));
        }
        // The cache is checked before it is read. When it is absent, a toast is shown and no
        // adapter is attached to the list.
        boolean isRead= appContext.isReadDataCache("collect");
        if (isRead) {
            mycolst = (MycollectList) appContext.readObject("collect");
            List<MyCollect> list = mycolst.getMyCollect();
            adapter.addData(list);
            mycollect.setAdapter(adapter);
        }else{
            toastShow(getString(R.string.no_collect));
        }
        mycollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position i indexes straight into the adapter's data list.
                MyCollect item = adapter.getItem(i);
                Intent intent=new Intent();
                intent.setClass(MycollectActivity.this,DetailActivity.class);
                // Id, title and content are joined onto "" to pass them as strings, so a null
                // becomes "null". Image, link and type are passed unchanged.
                intent.putExtra("aid","" + item.getId());
                intent.putExtra("atitle","" + item.getTitle());
                intent.putExtra("adesc","" + item.getContent());
                intent.putExtra("aphoto", item.getImg());
                intent.putExtra("alink", item.getLink());
                intent.putExtra("categorygtitle",  item.getType());
                startActivity(intent);
            }
        });

    }
    /**
     * Left empty: this screen loads nothing through the presenter, so any result it delivers is
     * ignored.
     */
    @Override
    public void getDataSuccess(MainModel mainModel) {

    }

    @Override
    public void getDataFail(String error) {

    }
}
