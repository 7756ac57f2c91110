/*
 * Login screen. Its click handler checks the agreement checkbox, the phone number format and a
 * non-empty password, then passes the credentials to MainPresenter. The presenter answers through
 * getDataSuccess or getDataFail. On result code "200", a User built from the response plus the
 * typed phone and password is saved through MyApplication, JPush is resumed if it was stopped, and
 * the activity finishes with RESULT_OK. The same handler toggles password visibility and opens the
 * register, forgotten-password and agreement screens.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;

/**
 * 用户登录
 */
public class LoginActivity extends MvpActivity<MainPresenter> implements MainView {
    @Bind(R.id.login_telphone_edit_id)
    EditText loginTelphoneEditId;
    @Bind(R.id.user_pwd_edit_id)
    EditText userPwdEditId;
    @Bind(R.id.pwd_eye_show_btn_id)
    ImageView pwdEyeShowBtnId;
    @Bind(R.id.login_sumbit_btn_id)
    Button loginSumbitBtnId;
    @Bind(R.id.register_tv_id)
    TextView registerTvId;
    @Bind(R.id.forget_pwd_tv_id)
    TextView forgetPwdTvId;
    @Bind(R.id.agreementtv1)
    TextView agreementtv1;
    @Bind(R.id.agreementtv2)
    TextView agreementtv2;
    @Bind(R.id.agreementCheckBox)
    CheckBox agreementCheckBox;
    /**
     * Set in init and used in getDataSuccess. The cast requires the app's Application class to be
     * MyApplication.
     */
    MyApplication appcontext;
    /**
     * True while the password is shown as plain text. It starts false, matching the hidden
     * password field.
     */
    boolean flageyepwd = false;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses the bound agreement views and the toolbar title.
        init();

    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter gets this activity as its MainView, which is how login results return to
        // getDataSuccess and getDataFail.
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

    private void init() {
        appcontext=(MyApplication)getApplicationContext();
        getToolbarTitle().setText(getString(R.string.login_title));
        // The auto-link mask turns web URLs in the agreement text into tappable links. Clicks on
        // these views also reach onViewClicked.
        agreementtv1.setAutoLinkMask(Linkify.WEB_URLS);
        agreementtv2.setAutoLinkMask(Linkify.WEB_URLS);
        agreementtv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        agreementtv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线

    }

    @Override
    protected int getLayoutId() {
        return R.layout.login;
    }

    @Override
    public void getDataSuccess(MainModel mainModel) {
        // Only result code "200" counts as a successful login. Any other code just shows the
        // server's message.
        if ("200".equals(mainModel.getResultcode())){
            User user=new User();
            user.setUid(mainModel.getResultvalue().getUser().getUid());
            user.setUname(mainModel.getResultvalue().getUser().getUname());
            user.setUface(mainModel.getResultvalue().getUser().getUface());
            // Phone and password are read from the edit fields when the response arrives, not from
            // the response. So the saved values are whatever the fields hold at that moment.
            user.setUtelphone(loginTelphoneEditId.getText().toString());
            user.setUpwd(userPwdEditId.getText().toString());
            user.setUsex(mainModel.getResultvalue().getUser().getUsex());
            // Saved before setResult and finish, so a caller that sees RESULT_OK can read the
            // stored login.
            appcontext.saveLoginInfo(user);
            // Push is resumed only if it was stopped, and the check uses the application context.
            if (JPushInterface.isPushStopped(appcontext)){
                JPushInterface.resumePush(appcontext);
            }
            toastShow(mainModel.getResultmsg()+mainModel.getResultvalue().getUser().getUname());
            setResult(RESULT_OK);
            this.finish();
        }else{
            toastShow(mainModel.getResultmsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        // The error text is not shown; the user always sees the generic network-error string.
        toastShow(getString(R.string.error_network));
    }

    /**
     * Both edit fields are in this list, but the switch has no case for them, so clicking them
     * does nothing here.
     */
    @OnClick({R.id.login_telphone_edit_id, R.id.user_pwd_edit_id, R.id.pwd_eye_show_btn_id, R.id.login_sumbit_btn_id, R.id.register_tv_id, R.id.forget_pwd_tv_id, R.id.agreementtv1, R.id.agreementtv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pwd_eye_show_btn_id:
                // Toggle example: with flageyepwd false, a tap sets a visible-password input type
                // and the flag to true. The next tap restores the hidden type and sets the flag to
                // false.
                if (!flageyepwd){
                    //可见的密码
                    userPwdEditId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    flageyepwd=true;

                }else if (flageyepwd){
                    //不可见的密码
                    userPwdEditId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    flageyepwd=false;
                }
                break;
            case R.id.login_sumbit_btn_id:
                // Checks run in order: agreement first, then phone format, then password. Only the
                // first failing check shows its toast, and the presenter is called only when all
                // three pass.
                if (agreementCheckBox.isChecked()){
                    // matches needs the whole text to fit: an 11-digit number starting with 1 and
                    // then a digit from 3 to 9. For example, "13912345678" passes; "12912345678"
                    // fails on its second digit, and a 10-digit number fails on length.
                    if (loginTelphoneEditId.getText().toString().matches("^[1][3-9]\\d{9}")) {
                        if (!"".equals(userPwdEditId.getText().toString())) {
                            //验证用户名跟密码
                            mvpPresenter.userloginRetrofitRxjava(loginTelphoneEditId.getText().toString(), userPwdEditId.getText().toString());
                        } else {
                            toastShow(getString(R.string.pwd_no_null));
                        }
                    } else {
                        toastShow(getString(R.string.telephone_number_illega));
                    }
                }else{
                    ToastUtils.show("请先阅读用户协议与隐私政策并勾选同意内容");
                }
                break;
            case R.id.register_tv_id:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                // The slide animation is applied after startActivity, which is when
                // overridePendingTransition takes effect for the new screen.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.forget_pwd_tv_id:
                Intent intentpwd = new Intent(LoginActivity.this, FindPwdActivity.class);
                startActivity(intentpwd);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.agreementtv1:
                // Both agreement views call ActivityGoto.style, each with its own code and title
                // and an empty last argument.
                ActivityGoto.style(this,"18","用户协议须知","");
                break;
            case R.id.agreementtv2:
                ActivityGoto.style(this,"19","隐私政策须知","");
                break;
        }
    }
}
