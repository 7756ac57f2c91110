/*
 * Password recovery in two steps. The code button checks the phone number, starts a 60-second
 * countdown on itself, and asks the server to send a code. The confirm button sends the phone and
 * typed code for matching. A "200" reply with no user stores phone and code in the application's
 * properties and moves on to ResetPwdActivity. onDestroy cancels any running countdown.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.content.Intent;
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
import com.sollevik.epilepsyhealth.ui.widget.Countdown;
import com.sollevik.epilepsyhealth.ui.widget.XButton;

public class FindPwdActivity extends MvpActivity<MainPresenter> implements MainView {
    MyApplication appcontext;
    @Bind(R.id.find_telphone_edit_id)
    EditText findTelphoneEditId;
    @Bind(R.id.getCode_Btn_id)
    XButton getCodeBtnId;
    @Bind(R.id.find_code_edit_id)
    EditText findCodeEditId;
    @Bind(R.id.findpwd_success_btn_id)
    Button findpwdSuccessBtnId;
    /**
     * Set on each valid code request and cancelled in onDestroy.
     */
    private Countdown Counter;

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
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from running after the screen is gone.
        if (Counter != null) {
            Counter.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        appcontext =(MyApplication) MyApplication.getContext();
        getToolbarTitle().setText(getString(R.string.findpwd));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.findpwd;
    }

    @OnClick({R.id.findpwd_success_btn_id, R.id.getCode_Btn_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpwd_success_btn_id:

                // The fields are sent as typed; the phone is not checked on this path.
                mvpPresenter.matchcodeRetrofitRxjava(findTelphoneEditId.getText().toString(),findCodeEditId.getText().toString());
                break;
            case R.id.getCode_Btn_id:
              // matches() needs the whole text to fit: a 1, then 3 to 9, then nine digits, 11
              // characters in total. For example, "13912345678" passes and "12345678901" fails on
              // its second digit.
              boolean isMobile = findTelphoneEditId .getText().toString().matches("^[1][3-9]\\d{9}"); // 验证手机号
              if(isMobile){
                  //60秒之后才可以再次点击获取验证码
                  Counter = new Countdown(getCodeBtnId, 60000, 1000);
                  //启动倒数计数器
                  Counter.start();
                  mvpPresenter.getcodeRetrofitRxjava(findTelphoneEditId.getText().toString());
              }
                else toastShow(R.string.telephone_number_illega);
                break;
        }
    }

    @Override
    public void getDataSuccess(MainModel result) {
       // Both the send-code and match-code replies land here. Only a "200" reply whose value
       // carries no user triggers the move to the reset screen.
       if ("200".equals(result.getResultcode())) {
            // 验证码由短信发给本人，由用户自己填写；只有核对验证码的回复才进入重置密码
            if (result.getResultvalue().getUser() == null) {
                // Phone and code are handed to the next screen through the application's
                // properties, not through the intent.
                appcontext.setProperty("telphone",findTelphoneEditId.getEditableText().toString());
                appcontext.setProperty("code",findCodeEditId.getText().toString());
                startActivity(new Intent(this, ResetPwdActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            }

       }
        // The server's message is shown in every case, including right after finish.
        toastShow(result.getResultmsg());
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }
}
