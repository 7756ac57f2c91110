/*
 * Avatar picker. onCreate requests the image list. A tap on a grid cell asks the server to set
 * that image as the user's avatar. Both replies arrive at getDataSuccess, which tells them apart
 * by whether the reply carries an image list. After a successful update it rebuilds the saved
 * login user with the new face URL, returns RESULT_OK and closes.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.bean.UheadImgList;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.ui.adapter.GridviewHeadPicAdapter;

import java.util.ArrayList;

public class HeadPicGvActivity extends MvpActivity<MainPresenter> implements MainView {
    @Bind(R.id.head_gv_pic)
    GridView headGvPic;
    GridviewHeadPicAdapter adapter;
    MyApplication appcontext;
    /**
     * The image tapped last. The update branch of getDataSuccess reads its URL, so it must be set
     * before that reply arrives.
     */
    UheadImgList info;
    /**
     * Backs the adapter, so a grid position indexes straight into it.
     */
    ArrayList<UheadImgList> uhlist = new ArrayList<>();

    @Override
    public void getDataSuccess(MainModel result) {
        // Non-"200" replies only toast the server message.
        if ("200".equals(result.getResultcode())) {
            if (result.getResultvalue().getUheadimglist() != null) {
                if (result.getResultvalue().getUheadimglist().size() > 0) {
                    // Images are appended to what uhlist already holds, and a fresh adapter is set
                    // over the whole list.
                    uhlist.addAll(result.getResultvalue().getUheadimglist());
                    adapter = new GridviewHeadPicAdapter(this, uhlist);
                    headGvPic.setAdapter(adapter);
                    toastShow(result.getResultmsg());
                } else toastShow(getString(R.string.get_no_data));

            } else {
                // No list in the reply means this is the avatar-update reply. It counts as success
                // only when reface equals "reface".
                if ("reface".equals(result.getResultvalue().getReface())) {
                    toastShow(result.getResultmsg());
                    //头像刷新成功执行本地操作
                    User mUser = new User();
                    mUser.setUid(appcontext.getLoginInfo().getUid());
                    mUser.setUtelphone(appcontext.getLoginInfo().getUtelphone());
                    mUser.setUpwd(appcontext.getLoginInfo().getUpwd());
                    // The new face comes from the tapped item; the other fields are copied from
                    // the stored login info.
                    mUser.setUface(info.getImgurl());
                    mUser.setUname(appcontext.getLoginInfo().getUname());
                    appcontext.saveLoginInfo(mUser);
                    // RESULT_OK tells the caller the avatar changed.
                    setResult(RESULT_OK);
                    finish();
                } else toastShow(getString(R.string.get_no_data));

            }
        } else toastShow(result.getResultmsg());

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText(getString(R.string.select_head));
        appcontext = (MyApplication) getApplicationContext();
        // Requested after appcontext is set, because the reply handler reads it.
        mvpPresenter.loadDataheadlistRetrofitRxjava();
        headGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                if (uhlist != null) {
                    if (uhlist.size() > 0) {
                        // For example, tapping position 2 sends uhlist.get(2)'s id together with
                        // the logged-in user's uid.
                        info = uhlist.get(position);
                        mvpPresenter.updateheadRetrofitRxjava(info.getId(), appcontext.getLoginInfo().getUid());
                    } else {
                        toastShow(getString(R.string.get_no_data));
                    }
                } else {
                    toastShow(getString(R.string.get_no_data));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gridview_head_pic;
    }

}
