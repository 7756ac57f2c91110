/*
 * Personal center screen: it shows the logged-in user's name and avatar, three public counters,
 * and entries for editing the name or password, favourites, feedback, update checks and exit.
 * onStart either fills the header from the stored login info or opens a login prompt, then asks
 * the presenter for the counters. Every presenter reply comes back through getDataSuccess, which
 * works out which request it answers from the fields that are filled in. Name and password edits
 * go through one AlertDialog built by addDialog; the shared type field and edit-text fields carry
 * the choice over to the dialog's onClick, and the new name is kept in username until the server
 * confirms it.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.common.UpdateManager;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.ui.view.LoginMyView;
import com.sollevik.epilepsyhealth.util.StringUtil;
import com.sollevik.epilepsyhealth.util.UtanAlertDialog;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends MvpActivity<MainPresenter> implements MainView,DialogInterface.OnClickListener {
    /**
     * The generated binder fills these fields. All of them except the background layout also
     * forward taps to onViewClicked.
     */
    @Bind(R.id.user_head_img_presonal)
    ImageView userHeadImgPresonal;
    @Bind(R.id.user_name_tv_presonal)
    TextView userNameTvPresonal;
    @Bind(R.id.personal_ask_tv)
    TextView personalAskTv;
    @Bind(R.id.personal_reservation_tv)
    TextView personalReservationTv;
    @Bind(R.id.personal_booking_tv)
    TextView personalBookingTv;
    @Bind(R.id.username_id)
    TextView usernameId;
    @Bind(R.id.user_pwd_id)
    TextView userPwdId;
    @Bind(R.id.user_collect_id)
    TextView userCollectId;
    @Bind(R.id.feedback_id)
    TextView feedbackId;
    @Bind(R.id.user_check_id)
    TextView userCheckId;
    @Bind(R.id.tcyy_tv)
    TextView tcyyTv;
    @Bind(R.id.personalcenter_bg_ll)
    LinearLayout personalcenterBgLl;

    /**
     * Static and set when the class loads; it holds the login info that every login check in this
     * screen reads.
     */
    public static MyApplication appContext = (MyApplication) MyApplication.getContext();
    /**
     * Holds the title passed to addDialog. onClick compares it with the name and lock title
     * strings to decide which request to send.
     */
    private String type; //对话框类型
    /**
     * Set just before the rename request and read back in getDataSuccess to build the saved User
     * once the reply confirms the change.
     */
    String username; // 修改后的用户名
    String upwd;  // 修改后的密码
    /**
     * editTextAdd1 is only created for the two-field password dialog.
     */
    private EditText editTextAdd,editTextAdd1;//输入框
    private AlertDialog dialogAdd;//按钮选择对话框
    private AlertDialog loginDialog;//登录提示框
    /**
     * Starting at 0 means the first exit tap is always far more than 3000 ms from it, so it only
     * shows the hint.
     */
    private long exitTime = 0L; // 上次点击退出的时间


    /**
     * Replies share one MainModel shape, so the first branch whose field matches decides how a
     * "200" reply is handled. A reply with all three counters set is always treated as the
     * counters reply, even if other fields are also set.
     */
    @Override
    public void getDataSuccess(MainModel mainModel) {


        if ("200".equals(mainModel.getResultcode())) {
            if (mainModel.getResultvalue().getAppointmentnumber() != null && mainModel.getResultvalue().getConsultnumber() != null && mainModel.getResultvalue().getPhonenumber() != null) {
                // For example, an appointment number of 35 renders as a small orange "35" followed
                // by the text and a grey label on the next line.
                String reservation = "<font color='#f69a28'><small>" + mainModel.getResultvalue().getAppointmentnumber() + "</small></font>人预约<br><font color='#7a8798'style='font-size: 12px'><small>预约挂号</small></font>";
                personalReservationTv.setText(Html.fromHtml(reservation));
                String ask = "<font color='#f69a28'><small>" + mainModel.getResultvalue().getConsultnumber() + "</small></font>人问过<br><font color='#7a8798'style='font-size: 12px'><small>专家问诊</small></font>";
                personalAskTv.setText(Html.fromHtml(ask));
                String booking = "<font color='#f69a28'><small>" + mainModel.getResultvalue().getPhonenumber() + "</small></font>人拨打<br><font color='#7a8798'style='font-size: 12px'><small>电话预约量</small></font>";
                personalBookingTv.setText(Html.fromHtml(booking));
            } else if ("userpwd".equals(mainModel.getResultvalue().getUserpwd())) {
                toastShow(mainModel.getResultmsg());
            } else if (mainModel.getResultvalue().getReface() != null) {

                toastShow(mainModel.getResultmsg());
            } else if ("username".equals(mainModel.getResultvalue().getUsername())) {
                toastShow(mainModel.getResultmsg());
                // A fresh User copies uid, phone, password and face from the stored login info and
                // swaps in the name captured in onClick, so the saved record keeps every other
                // field.
                User user = new User();
                user.setUid(appContext.getLoginInfo().getUid());
                user.setUtelphone(appContext.getLoginInfo().getUtelphone());
                user.setUpwd(appContext.getLoginInfo().getUpwd());
                user.setUface(appContext.getLoginInfo().getUface());
                user.setUname(username);
                appContext.saveLoginInfo(user);
                // The header is read back from appContext after saving, so it shows exactly what
                // was stored.
                userNameTvPresonal.setText(appContext.getLoginInfo().getUname());
            } else if (mainModel.getResultvalue().getDown() != null) {
                // 检查升级的结果
                UpdateManager.getUpdateManager().addupdate(mainModel);
            }

        }else {
            // Any result code other than "200" only shows the server's message, and no view
            // changes.
            toastShow(mainModel.getResultmsg());
        }



    }

    @Override
    public void getDataFail(String msg) {
        // The failure text passed in is not shown; every failure shows the same network error
        // string.
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalcenter;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller may override the toolbar title through the "categorygtitle" extra; otherwise
        // the default personal title is used.
        if (getIntent().getStringExtra("categorygtitle") != null) {
            getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        } else {
            getToolbarTitle().setText(R.string.personal_title);
        }

    }

    /**
     * Each case first checks login where an action needs a user. A uid that converts to a nonzero
     * int counts as logged in, and otherwise the login prompt opens.
     */
    @OnClick({R.id.user_head_img_presonal, R.id.user_name_tv_presonal, R.id.personal_ask_tv, R.id.personal_reservation_tv, R.id.personal_booking_tv, R.id.username_id, R.id.user_pwd_id, R.id.user_collect_id, R.id.feedback_id, R.id.user_check_id, R.id.tcyy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_head_img_presonal:
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {

                    // 头像
                    Intent intent = new Intent(PersonalCenterActivity.this, HeadPicGvActivity.class);
                    // Request code 1 is also used for LoginActivity. No result is read here, and
                    // the header is refreshed by onStart when this screen comes back.
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else {

                    // 未登录
                    personcentershowlogin();
                }
                break;
            case R.id.user_name_tv_presonal:
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {

                    // 用户名
                    addDialog(getString(R.string.nav_editname),userNameTvPresonal.getText().toString());
                }else {

                    // 未登录
                    personcentershowlogin();
                }

                break;
            case R.id.personal_ask_tv:
                //专家问诊
                ActivityGoto.style(PersonalCenterActivity.this, "14", getString(R.string.free_online_consultation), "");
                // 统计专家问诊的点击量
                mvpPresenter.consultclicknumberRetrofitRxjava();

                break;
            case R.id.personal_reservation_tv:
                // 预约挂号
                ActivityGoto.style(PersonalCenterActivity.this, "15", getString(R.string.free_registered), "");
                // 统计预约挂号的点击量
                mvpPresenter.appointmentclicknumberRetrofitRxjava();
                break;
            case R.id.personal_booking_tv:
                // 电话预约
                ActivityGoto.style(PersonalCenterActivity.this, "10", getString(R.string.call_phone), "");
                // 统计电话预约的的点击量
                mvpPresenter.phoneclicknumberRetrofitRxjava();
                break;
            case R.id.username_id:
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {

                    // 用户名
                    addDialog(getString(R.string.nav_editname),userNameTvPresonal.getText().toString());
                }else {

                    // 未登录
                    personcentershowlogin();
                }

                break;
            case R.id.user_pwd_id:

                // Passing the old-password hint string is what makes addDialog build the two-field
                // password layout.
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {

                    // 用户密码
                    addDialog(getString(R.string.nav_lock),getString(R.string.personal_input_oldpwd));
                }else {

                    // 未登录
                    personcentershowlogin();
                }
                break;
            case R.id.user_collect_id:
                // 我的收藏
                Intent intent = new Intent(PersonalCenterActivity.this, MycollectActivity.class);
                intent.putExtra("categorygtitle", getString(R.string.my_collect));
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.feedback_id:
                // 意见反馈
                Intent intentes = new Intent(PersonalCenterActivity.this, FeedBackActivity.class);
                startActivity(intentes);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.user_check_id:

                // When isCheckUp is false the tap does nothing. The version reply carries getDown,
                // which getDataSuccess passes to UpdateManager.addupdate.
                if (appContext.isCheckUp()) {
                    //检查升级
                    UpdateManager.getUpdateManager().checkAppUpdate(PersonalCenterActivity.this, false);

                    // App的升级
                    mvpPresenter.loadDataByRetrofitRxjavaGetVersion();
                }

                break;
            case R.id.tcyy_tv:
                // 3秒内再次点击才弹出退出对话框
                if (System.currentTimeMillis() - exitTime > 3000) {
                    toastShow(getString(R.string.personal_exitmessage));
                    exitTime = System.currentTimeMillis();
                } else {
                    UtanAlertDialog.showExitDialog(PersonalCenterActivity.this,appContext);
                }
                break;
        }
    }
    public void personcentershowlogin() {
        // A prompt that is still open is kept, so returning to the screen does not pile up prompts.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        // The buttons are looked up on LoginMyView.CustomView only after show(), so they are taken
        // from the view that this builder call set up.
        final AlertDialog dialog = LoginMyView.myBuilder(PersonalCenterActivity.this).show();
        loginDialog = dialog;
        // Touching outside does not close the prompt, so it is left only through one of the three
        // buttons below.
        dialog.setCanceledOnTouchOutside(false);

        Button ortherbtnemil = LoginMyView.CustomView.findViewById(R.id.ortherbtnemil);
        ortherbtnemil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalCenterActivity.this, LoginActivity.class);
                // This dismisses after starting LoginActivity. The returning onStart then either
                // fills the header or shows the prompt again.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();
            }
        });
        Button ortherbtnweb = LoginMyView.CustomView.findViewById(R.id.ortherbtnweb);
        ortherbtnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // personcenterloginin does nothing while the uid is 0, so closing the prompt
                // without logging in leaves the header as it was.
                personcenterloginin();
                dialog.dismiss();
            }
        });

        ImageView customviewtvimgCancel = LoginMyView.CustomView.findViewById(R.id.customviewtvimgCancel);
        customviewtvimgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                personcenterloginin();

                dialog.dismiss();
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, including a return from LoginActivity or HeadPicGvActivity.
        // The header is refreshed, or the login prompt shown if none is open, and the counts are
        // reloaded each time.
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
            personcenterloginin();
        } else {
            personcentershowlogin();
        }

        // 个人中心页面
        mvpPresenter.personalCenterRetrofitRxjava();
    }

    /**
     * The uid is checked again here because the login prompt's buttons call this method while the
     * user may still be logged out.
     */
    public void personcenterloginin() {
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
            userNameTvPresonal.setText(appContext.getLoginInfo().getUname());
            // Glide caches the avatar on disk, so the image loaded after a change depends on the
            // stored uface value.
            Glide.with(this)
                    .load(appContext.getLoginInfo().getUface())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(userHeadImgPresonal);
        }
    }




    /**
     * Reuses the shared editTextAdd fields, so only the most recently built dialog's inputs are
     * read in onClick. The layout is chosen by comparing the hint text with the old-password
     * string, not by the title.
     */
    private Dialog addDialog(String dialogType,String edittextHint) {

        AlertDialog.Builder buider = new AlertDialog.Builder(this);
        buider.setIcon(R.mipmap.ic_launcher);
        buider.setTitle(dialogType);
        type = dialogType;

        if (edittextHint.equals(getString(R.string.personal_input_oldpwd))) {
            LinearLayout linLayout = new LinearLayout(this);
            LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linLayout.setOrientation(LinearLayout.VERTICAL);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            editTextAdd = new EditText(this);
            editTextAdd.setSingleLine(true);
            editTextAdd.setFocusable(true);
            editTextAdd.setSelectAllOnFocus(false);
            editTextAdd.setHint(edittextHint);
            // The old password is masked. The new-password field uses the visible-password
            // variation, so its text stays readable.
            editTextAdd.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            linLayout.addView(editTextAdd, params);
            editTextAdd1 = new EditText(this);
            editTextAdd1.setSingleLine(true);
            editTextAdd1.setFocusable(true);
            editTextAdd1.setSelectAllOnFocus(false);
            editTextAdd1.setHint(getString(R.string.personal_input_newpwd));
            editTextAdd1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            linLayout.addView(editTextAdd1, params);
            buider.setView(linLayout);
        } else {

            editTextAdd = new EditText(this);
            editTextAdd.setSingleLine(true);
            editTextAdd.setFocusable(true);
            editTextAdd.setSelectAllOnFocus(false);
            editTextAdd.setHint(edittextHint);
            buider.setView(editTextAdd);
        }

        // Both buttons call back into this activity's onClick. The negative one sends nothing, and
        // the dialog simply closes.
        buider.setPositiveButton(getString(R.string.modification), this);
        buider.setNegativeButton(getString(R.string.search_cancle), this);

        dialogAdd = buider.show();
        return dialogAdd;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The rename request sends the same text that was just stored in username, so a
            // confirmed reply saves exactly what was typed.
            if (type.equals(getString(R.string.nav_editname))) {
                // 修改用户名
                username = editTextAdd.getText().toString();

                mvpPresenter.updateunameRetrofitRxjava(appContext.getLoginInfo().getUid(),editTextAdd.getText().toString());
            }
            // editTextAdd1 only exists in the password layout, which is built only from the
            // password tap that also sets the lock title, so this branch reads a field from that
            // same dialog.
            if (type.equals(getString(R.string.nav_lock))) {
                // 修改密码
                upwd = editTextAdd1.getText().toString();

                // The arguments go in the order old password, uid, new password.
                mvpPresenter.personalCenterCpwdRetrofitRxjava(editTextAdd.getText().toString(),appContext.getLoginInfo().getUid(),editTextAdd1.getText().toString());
            }
        }

    }
}
