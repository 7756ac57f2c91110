/*
 * Screen with a title from the "categorygtitle" intent extra and the list layout. It never issues
 * a request in onCreate.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;

public class HospitalListActivity extends MvpActivity<MainPresenter> implements MainView {


    /**
     * Successful replies are ignored; only a failure reaches the user, as a fixed network-error
     * toast.
     */
    @Override
    public void getDataSuccess(MainModel result) {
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
        // The title comes from the caller's "categorygtitle" extra.
        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_list;
    }

}
