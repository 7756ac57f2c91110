/*
 * Lets the user set a new password. The phone number and code come from properties held by the
 * application object and go to the presenter together with the typed password. Server replies are
 * shown as toasts through the MainView callbacks.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;

/**
 * 重設密碼
 */
public class ResetPwdActivity extends MvpActivity<MainPresenter> implements MainView {

    @Bind(R.id.resetpwd_new_pwd_edit_id)
    EditText resetpwdNewPwdEditId;
    @Bind(R.id.resetpwd_sumbit_btn_id)
    Button resetpwdSumbitBtnId;

    /**
     * Set in init. The phone number and code used on submit are read from its properties, so they
     * need to be stored there before a submit.
     */
    MyApplication appcontext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.resetpwd;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void init() {

        appcontext = (MyApplication) MyApplication.getContext();

        getToolbarTitle().setText(getString(R.string.reset_pwd));
    }

    @Override
    public void getDataSuccess(MainModel obj) {
        // The server message is shown whatever the result code, and the screen stays open
        // afterwards.
        toastShow(obj.getResultmsg());
    }

    @Override
    public void getDataFail(String msg) {

        // msg is ignored; every failure gives the same network error text.
        toastShow(getString(R.string.error_network));
    }

    @OnClick(R.id.resetpwd_sumbit_btn_id)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resetpwd_sumbit_btn_id:
                // Only an empty string is refused; there is no confirm field and no length rule.
                if (!"".equals(resetpwdNewPwdEditId.getText().toString())){
                    mvpPresenter.fupdatepwdRetrofitRxjava(appcontext.getProperty("telphone"),resetpwdNewPwdEditId.getText().toString()
                            ,appcontext.getProperty("code"));
                }else {
                    toastShow(getString(R.string.pwd_no_null));
                }
                break;
        }
    }

}
