/*
 * Runs the sign-up screen. The user enters a phone number, requests a verification code, then
 * fills in the code, a user name, a gender and the password twice before submitting. Clicks from
 * four views all land in onViewClicked, which checks the input locally and then hands the request
 * to the presenter. Answers come back through getDataSuccess or getDataFail. The chosen gender
 * lives in sexselect and changes together with the two image states, and the countdown started for
 * a code request is kept in counter so onDestroy can cancel it.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.ui.widget.Countdown;
import com.sollevik.epilepsyhealth.ui.widget.XButton;

/**
 * 注册用户
 */
public class RegisterActivity extends MvpActivity<MainPresenter> implements MainView {

    @Bind(R.id.register_telphone_edit_id) //账户输入框
            EditText registerTelphoneEditId;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.getCode_Btn_id)
    XButton getCodeBtnId;
    @Bind(R.id.register_code_edit_id)
    EditText registerCodeEditId;
    @Bind(R.id.register_username_edit_id)
    EditText registerUsernameEditId;
    @Bind(R.id.maleiv)
    ImageView maleiv;
    @Bind(R.id.femaleiv)
    ImageView femaleiv;
    @Bind(R.id.register_pwd_edit_id)
    EditText registerPwdEditId;
    @Bind(R.id.register_sure_pwd_edit_id)
    EditText registerSurePwdEditId;
    @Bind(R.id.register_success_btn_id)
    Button registerSuccessBtnId;
    /**
     * Null until the first valid code request, which is why onDestroy checks it before cancelling.
     */
    private Countdown counter;

    /**
     * init overwrites this literal with the register_man resource string. After onCreate it only
     * ever holds register_man or register_female.
     */
    String sexselect = "男";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init dereferences the bound view fields, so this call stays after super.onCreate.
        init();

    }

    @Override
    protected MainPresenter createPresenter() {
        // Passes this activity, a MainView, to the presenter; request results return through the
        // two MainView callbacks below.
        return new MainPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.regist;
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
        // counter exists only if a code was requested. Cancelling it stops ticks that would
        // otherwise keep updating the code button after the screen is gone.
        if (counter != null) {
            counter.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        // Makes male the default so the images match sexselect from the start. These are the same
        // three steps as the maleiv click.
        femaleiv.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
        maleiv.setImageDrawable(getResources().getDrawable(R.mipmap.select));
        sexselect=getString(R.string.register_man);
        getToolbarTitle().setText(getString(R.string.register_title));
    }

    public void clickys() {
        ActivityGoto.style(RegisterActivity.this, "17", "用户协议与隐私政策须知", "");
    }

    /**
     * Handles both requests from this screen. The code goes to the phone by SMS and the user types
     * it; a "registers" value closes the screen. The server message is shown in every case,
     * including non-200 results.
     */
    @Override
    public void getDataSuccess(MainModel obj) {
        if("200".equals(obj.getResultcode())){
            // A 200 reply without a user object is checked for the registers value. Only the exact
            // string "registers" closes the screen; any other 200 reply leaves it open and just
            // shows the message.
            if (obj.getResultvalue().getUser()==null){
                if ("registers".equals(obj.getResultvalue().getRegisters()))
                    finish();
            }
        }

        // This also runs after finish, so the message still appears while the screen closes.
        toastShow(obj.getResultmsg());
    }

    @Override
    public void getDataFail(String msg) {
        // msg is not shown; every failure gives the same network error text.
        toastShow(getString(R.string.error_network));
    }

    @OnClick({R.id.femaleiv, R.id.getCode_Btn_id, R.id.maleiv, R.id.register_success_btn_id})
    public void onViewClicked(View view) {
        // The four ids handled here match the @OnClick list and the listeners set up by the
        // binder.
        switch (view.getId()) {
            case R.id.getCode_Btn_id:
                // The pattern needs a leading 1, one digit from 3 to 9, then exactly nine digits:
                // 11 digits in all, like 13812345678.
                if (registerTelphoneEditId.getText().toString().matches("^[1][3-9]\\d{9}")) {
                    // Starts a 60 second countdown ticking each second on the code button; it is
                    // cancelled when the screen is destroyed.
                    counter = new Countdown(getCodeBtnId, 60000, 1000);
                    counter.start();

                    // The countdown is already running when the request goes out, and it keeps
                    // running if getDataFail reports an error.
                    mvpPresenter.getcodeRetrofitRxjava(registerTelphoneEditId.getText().toString(),"isregister");

                } else {
                    toastShow(getString(R.string.telephone_number_illega));
                }
                break;
            case R.id.register_success_btn_id:
                // All five text fields must be non-empty, though text made only of spaces passes.
                // For example, filled phone, code and name with an empty confirm field gives
                // register_content_cannot_empty.
                if (!registerTelphoneEditId.getText().toString().equals("")&&
                        !registerCodeEditId.getText().toString().equals("")&&
                        !registerUsernameEditId.getText().toString().equals("")&&
                        !registerPwdEditId.getText().toString().equals("")&&
                        !registerSurePwdEditId.getText().toString().equals("")){
                    // Both passwords must match exactly, case and spaces included, before anything
                    // is sent.
                    if (registerPwdEditId.getText().toString().equals(registerSurePwdEditId.getText().toString())) {
                        // The argument order is phone, password, user name, gender, code. The
                        // phone is not checked against the pattern again here.
                        mvpPresenter.userregisterRetrofitRxjava(registerTelphoneEditId.getText().toString(),
                                registerPwdEditId.getText().toString(),registerUsernameEditId.getText().toString(),sexselect,registerCodeEditId.getText().toString());
                    } else {
                        toastShow(getString(R.string.register_password_nosame));
                    }
                }else {
                    toastShow(getString(R.string.register_content_cannot_empty));
                }

                break;
            case R.id.maleiv:
                // Both images are set on each click, so exactly one shows the select icon and
                // sexselect matches it.
                femaleiv.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
                maleiv.setImageDrawable(getResources().getDrawable(R.mipmap.select));
                sexselect=getString(R.string.register_man);
                break;
            case R.id.femaleiv:
                femaleiv.setImageDrawable(getResources().getDrawable(R.mipmap.select));
                maleiv.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
                sexselect=getString(R.string.register_female);
                break;
        }
    }

}
