/*
 * Runs the app's main screen: a bottom bar that swaps among five content fragments, a side drawer
 * with account and settings actions, and the view callbacks of a presenter that fetches data from
 * the server. onCreate builds the fragment list, reuses fragments the system restored, wires the
 * drawer header and bottom bar, asks the presenter for about-me and home data, and shows a
 * first-run agreement dialog until it is accepted. Every successful reply lands in getDataSuccess,
 * which picks one branch by which field of the result is set. Push setup and the permission-gated
 * update check start from onActivityResult when the settings screen returns. Nickname and password
 * edits share one dialog, whose type field tells the shared onClick which presenter call to make.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.hjq.toast.ToastUtils;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.app.AppManager;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.common.UpdateManager;
import com.sollevik.epilepsyhealth.constans.Content;
import com.sollevik.epilepsyhealth.db.DatabaseAdapter;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.other.myjpush.ExampleUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.sollevik.epilepsyhealth.ui.adapter.PermissionAdapter;
import com.sollevik.epilepsyhealth.ui.fragment.ConsultFragment;
import com.sollevik.epilepsyhealth.ui.fragment.FindFragment;
import com.sollevik.epilepsyhealth.ui.fragment.HomeFragment;
import com.sollevik.epilepsyhealth.ui.fragment.PersonalVideoFragment;
import com.sollevik.epilepsyhealth.ui.fragment.RecommendFragment;
import com.sollevik.epilepsyhealth.ui.view.LoginMyView;
import com.sollevik.epilepsyhealth.ui.view.PrivacyPolicyMyView;
import com.sollevik.epilepsyhealth.util.ActivityUtils;
import com.sollevik.epilepsyhealth.util.BottomNavigationViewHelper;
import com.sollevik.epilepsyhealth.util.DeviceUtil;
import com.sollevik.epilepsyhealth.util.StringUtil;
import com.sollevik.epilepsyhealth.util.UtanAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the drawer's item listener, as the presenter's MainView, and as the click listener for
 * both buttons of the edit dialog built in addDialog.
 */
public class MainActivity extends MvpActivity<MainPresenter> implements
        NavigationView.OnNavigationItemSelectedListener,
        MainView, DialogInterface.OnClickListener {
    /**
     * Maps bottom-bar ids to fixed indexes of mFragmentList as filled in onCreate: 0 home, 1
     * recommend, 2 consult, 3 personal video, 4 find. The home tab shows the app name as the
     * title, while the other tabs use the menu item's title. Returning true lets the bar mark the
     * tapped item as selected; an unknown id returns false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    switchFragment(mCurrentFragment, mFragmentList.get(0), getString(R.string.app_name));
                    return true;
                case R.id.navigation_consulting:
                    switchFragment(mCurrentFragment, mFragmentList.get(2), item.getTitle());
                    return true;
                case R.id.navigation_find:
                    switchFragment(mCurrentFragment, mFragmentList.get(4), item.getTitle());
                    return true;
                case R.id.navigation_personal:
                    switchFragment(mCurrentFragment, mFragmentList.get(3), item.getTitle());
                    return true;
                case R.id.navigation_recommend:
                    switchFragment(mCurrentFragment, mFragmentList.get(1), item.getTitle());
                    return true;
            }
            return false;
        }
    };
    /**
     * Five fragments in a fixed index order; after the activity is recreated, each slot holds the
     * instance the fragment manager restored.
     */
    private List<Fragment> mFragmentList;
    /**
     * The fragment now visible; switchFragment hides it before showing the next one.
     */
    private Fragment mCurrentFragment;
    /**
     * True only between onResume and onPause of an instance of this screen.
     */
    public static boolean isForeground = false;
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Action of the local broadcasts that MessageReceiver accepts; the KEY_ constants are the
     * extras it reads from them.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.sollevik.epilepsyhealth.MESSAGE_RECEIVED_ACTION";
    private MessageReceiver mMessageReceiver;
    /**
     * Latest created instance, set in onCreate and cleared in onDestroy only while it still points
     * at the instance being destroyed, so an older instance going away does not wipe a newer one.
     */
    private static Context sContext;
    /**
     * Cast once when the class is loaded, so it reflects whatever MyApplication.getContext()
     * returns at that moment.
     */
    public static MyApplication appContext = (MyApplication) MyApplication.getContext();
    //-------------启动引导参数控制
    SharedPreferences preferences;
    private boolean isFirst;
    TextView homeSidebarNameTv;
    /**
     * Values the user submitted in the edit dialog, kept so that getDataSuccess can store them
     * once the server accepts the change.
     */
    String   username ;
    String  upwd ;

    /**
     * Latest keyword list from the server; addkeywords copies it into the local database.
     */
    ArrayList<String> selkeyword;

    private AlertDialog dialogAdd;
    private EditText editTextAdd;
    /**
     * Second input of the edit dialog; it is created only for the password dialog, where it holds
     * the new password.
     */
    private EditText editTextAdd1;


    ImageView headIv;
    /**
     * Title of the edit dialog last opened; onClick compares it with string resources to choose
     * the request.
     */
    private String type;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Location defaults; the location receiver replaces a value only when the broadcast carries a
     * non-empty one.
     */
    String province = "北京";
    String city = "北京";
    String longitude = "";
    String altitude = "";
    String address = "无法获取";
    /**
     * Time of the last exit tap in the drawer, used for the three-second confirm window.
     */
    private long exitTime = 0L;
    String TAG = "com.sollevik.epilepsyhealth";

    /**
     * Returns null before the first onCreate and after the current instance is destroyed.
     */
    public static Context getContext() {
        return sContext;
    }

    private void initContext() {
        sContext = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isShowBacking() {
        return false;
    }

    @Override
    protected boolean isNoPersonalcenter() {
        return false;
    }

    /**
     * Does nothing when the target is already current. A fragment is added to the container the
     * first time it is shown and only shown afterwards, so every tab visited stays in the manager
     * with its state. The from fragment is hidden in the same transaction, and callers pass
     * mCurrentFragment for it.
     */
    public void switchFragment(Fragment from, Fragment to, CharSequence item) {
        if (mCurrentFragment != to) {
            mCurrentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            getToolbarTitle().setText(item);
            if (!to.isAdded()) {  // 先判断是否被add过
                transaction.hide(from).add(R.id.fragment, to).commit();
            } else {
                transaction.hide(from).show(to).commit();  // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContext();
        // Fresh instances are made on every create; on recreation, the loop below swaps them for
        // the restored ones.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(HomeFragment.newInstance());
        mFragmentList.add(RecommendFragment.newInstance());
        mFragmentList.add(ConsultFragment.newInstance());
        mFragmentList.add(PersonalVideoFragment.newInstance("home"));
        mFragmentList.add(FindFragment.newInstance());
        mCurrentFragment = mFragmentList.get(0);
        // On a first start only home is added, and the other tabs are added lazily by
        // switchFragment.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentList.get(0), R.id.fragment);
        } else {
            // 重建时沿用系统恢复的fragment（及其显示状态），不再另加一份
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                // Each of the five classes occurs once in the list, so a restored fragment
                // replaces exactly the slot of its class. The restored one that is not hidden
                // becomes current. For example, after rotation while consult was shown, the
                // restored consult instance becomes current, and the next tab switch hides that
                // instance rather than a fresh copy.
                for (int i = 0; i < mFragmentList.size(); i++) {
                    if (mFragmentList.get(i).getClass() == restored.getClass()) {
                        mFragmentList.set(i, restored);
                        if (!restored.isHidden()) {
                            mCurrentFragment = restored;
                        }
                    }
                }
            }
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout linearLayout = (LinearLayout) navigationView.inflateHeaderView(R.layout.nav_header_main);
        homeSidebarNameTv = linearLayout.findViewById(R.id.home_sidebar_name_tv);
        homeSidebarNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A uid that parses to a non-zero number counts as logged in; a logged-in user
                // gets the nickname dialog with the current name as its hint, and anyone else gets
                // the login dialog.
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                    addDialog(getString(R.string.nav_editname), homeSidebarNameTv.getText().toString());
                }else {
                    personcentershowlogin();
                }
            }
        });
        headIv = linearLayout.findViewById(R.id.head_iv);
        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                    Intent intent = new Intent(MainActivity.this, HeadPicGvActivity.class);
                    // Request code 1 makes onActivityResult refresh the header with the new face
                    // and name on RESULT_OK.
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else {
                    personcentershowlogin();
                }
            }
        });

        BottomNavigationView navigation = findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // The reply reaches getDataSuccess through its about-me branch, which saves the contact
        // and policy values as app properties.
        mvpPresenter.aboutmeRetrofitRxjava();

        ///////////////////////////启动引导//////////////////////////////////////////////
        preferences = this.getSharedPreferences("first", Context.MODE_PRIVATE);
        //true == 启动引导 not  false==非启动引导
        isFirst = preferences.getBoolean("homeys", true);
        // The "homeys" preference defaults to true, so the agreement dialog appears on every start
        // until its accept button stores false.
        if (isFirst) {
            clickys();
        }
        mvpPresenter.loadDataHomeRetrofitRxjava();
    }

    /**
     * Asks for storage permission. On a grant, it runs the update check and version request only
     * when the app's check flag is set, and it loads keywords in every case. On a refusal, it
     * shows a toast and then the dialog that leads to system settings.
     */
    public void getPermission() {
        PermissionAdapter.getInstance(this)
                . requestStoragePermission(new PermissionAdapter.PermissionVerifyCallBack() {
                    @Override
                    public void onPermissionGet() {
                        if (appContext.isCheckUp()) {
                            UpdateManager.getUpdateManager().checkAppUpdate(MainActivity.this, false);
                            mvpPresenter.loadDataByRetrofitRxjavaGetVersion();
                        }
                        mvpPresenter.loadkeywordRetrofitRxjava();
                    }

                    @Override
                    public void onPermissionLost() {
                        toastShow(getString(R.string.version_update_error));
                        showMissingPermissionDialog();
                    }
                });
    }


    @Override
    protected void onStart() {
        // Refreshes the drawer header from the saved login before the screen becomes visible:
        // Glide loads the face with disk caching, and a logged-out user gets the placeholder image
        // instead.
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
            Glide.with(MainActivity.this).load(appContext.getLoginInfo().getUface()).diskCacheStrategy(DiskCacheStrategy.ALL).into(headIv);
            homeSidebarNameTv.setText(appContext.getLoginInfo().getUname());
        } else {
            headIv.setBackgroundResource(R.mipmap.rabbit);
        }
        super.onStart();
    }

    /**
     * Keeps the current value when the new one is null or empty. For example, current "北京" with an
     * incoming "" stays "北京", while an incoming "上海" replaces it.
     */
    private String getinformation(String local, String getlocal) {
        if (getlocal == null || "".equals(getlocal)) {
            return local;
        } else {
            return getlocal;
        }
    }

    /**
     * Registers a global receiver for the location action; onDestroy unregisters it if it was
     * created. Of the values received, only province is also saved as an app property.
     */
    private void registerBroadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                province = getinformation(province, intent.getStringExtra("province"));
                city = getinformation(city, intent.getStringExtra("city"));
                longitude = getinformation(longitude, intent.getStringExtra("longitude"));
                altitude = getinformation(altitude, intent.getStringExtra("altitude"));
                address = getinformation(address, intent.getStringExtra("address"));
                appContext.setProperty("province", province);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Content.LOCATION_BCR);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 用户第一次安装引导
     */
    public void clickys() {
        final AlertDialog CustomPrivacyPolicyDialog;
        // The dialog is skipped while the activity is finishing. Its width is 70% of the screen,
        // so on a screen 1080 px wide it is 756 px. Touches outside it do not close it, which
        // forces a choice between the two buttons.
        if (!isFinishing()) {
            CustomPrivacyPolicyDialog = PrivacyPolicyMyView.myBuilder(this).show();
            int mScreenWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = CustomPrivacyPolicyDialog.getWindow().getAttributes();
            lp.width = (int) (mScreenWidth * 0.7);
            lp.gravity = Gravity.CENTER;
            CustomPrivacyPolicyDialog.getWindow().setAttributes(lp);
            CustomPrivacyPolicyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            CustomPrivacyPolicyDialog.setCanceledOnTouchOutside(false);
            // The buttons are looked up on the view that PrivacyPolicyMyView holds in a static
            // field, and this lookup comes after show().
            Button privacypolicybtn = PrivacyPolicyMyView.CustomView.findViewById(R.id.privacypolicy_btn);
            Button refuseprivacypolicybtn = PrivacyPolicyMyView.CustomView.findViewById(R.id.refuseprivacypolicy_btn);
            CheckBox agreementCheckBox = PrivacyPolicyMyView.CustomView.findViewById(R.id.agreementCheckBox);
            TextView agreementtv1 = PrivacyPolicyMyView.CustomView.findViewById(R.id.agreementtv1);
            agreementtv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityGoto.style(MainActivity.this, "18", "用户协议须知", "");
                }
            });
            TextView agreementtv2 = PrivacyPolicyMyView.CustomView.findViewById(R.id.agreementtv2);
            agreementtv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityGoto.style(MainActivity.this, "19", "隐私政策须知", "");
                }
            });
            privacypolicybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accepting needs the checkbox ticked; commit writes the flag synchronously
                    // before the dialog closes, so the next start skips it.
                    if (agreementCheckBox.isChecked()) {
                        // Remembered in "homeys", so that later starts skip the dialog.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("homeys", false);
                        editor.commit();
                        CustomPrivacyPolicyDialog.dismiss();
                    } else {
                        ToastUtils.show("请先阅读用户协议与隐私政策并勾选同意内容");
                    }
                }
            });
            refuseprivacypolicybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refusing exits the app without touching the preference, so the dialog comes
                    // back on the next start.
                    AppManager.getAppManager().AppExit(MainActivity.this);
                }
            });
        }
    }


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * 显示手动提示对话框
     */
    private void showMissingPermissionDialog() {
        // Used by both the storage and the phone permission refusals. The cancel button does
        // nothing, and the dialog cannot be cancelled, so the user must pick one of its buttons.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.system_settings_reminder));
        builder.setMessage(getString(R.string.system_settings_message));
        builder.setNegativeButton(getString(R.string.system_settings_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getString(R.string.system_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用设置界面
     */
    private void startAppSettings() {
        // Opens the system detail page of this package, where the user can grant the permissions
        // by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(android.net.Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Runs the app's SDK setup first, then asks for phone permission, whose grant stores the
     * device app id as a property. The receiver registration and the JPush init sit outside the
     * permission callbacks, so they run whether or not the permission is granted.
     */
    public void initjpush() {
        appContext.initsdk();
        PermissionAdapter.getInstance(this).requestPhonePermission(new PermissionAdapter.PermissionVerifyCallBack() {
            @Override
            public void onPermissionGet() {
                appContext.setProperty("appid", DeviceUtil.getInstance(appContext, MainActivity.this).getAppId());
            }

            @Override
            public void onPermissionLost() {
                showMissingPermissionDialog();
            }
        });

        registerMessageReceiver();  // used for receive msg

        JPushInterface.init(appContext);     		// 初始化 JPush
    }

    @Override
    public void getDataSuccess(MainModel mainModel) {
        // The branches are checked in a fixed order, so a reply that carries update data is always
        // treated as an update even if other fields are set too. A result code other than "200"
        // only shows the server message.
        if (mainModel.getResultcode().equals("200")) {
            if (mainModel.getResultvalue().getDown() != null) {
                //版本更新
                UpdateManager.getUpdateManager().addupdate(mainModel);
            } else if (mainModel.getResultvalue().getSelkeyword() != null) {
                //关键字
                selkeyword = mainModel.getResultvalue().getSelkeyword();
                // The keyword table is rewritten when the stored keytime is "false" or differs
                // from this reply's message. For example, a stored "t1" and a reply "t1" cause no
                // rewrite, while a reply "t2" causes one.
                if (!"false".equals(appContext.getProperty("keytime"))) {
                    if (!appContext.getProperty("keytime").equals(mainModel .getResultmsg())) {
                        addkeywords(mainModel .getResultmsg());
                    }
                } else {
                    addkeywords(mainModel .getResultmsg());
                }
            } else if ("username".equals(mainModel.getResultvalue().getUsername())) {
                // Builds a new login record from the saved one with only the name replaced by the
                // one submitted in onClick, then shows it in the drawer.
                User user = new User();
                user.setUid(appContext.getLoginInfo().getUid());
                user.setUtelphone(appContext.getLoginInfo().getUtelphone());
                user.setUpwd(appContext.getLoginInfo().getUpwd());
                user.setUface(appContext.getLoginInfo().getUface());
                user.setUname(username);
                appContext.saveLoginInfo(user);
                homeSidebarNameTv.setText(appContext.getLoginInfo().getUname());
                toastShow(mainModel.getResultmsg());
            } else if ("userpwd".equals(mainModel.getResultvalue().getUserpwd())) {
                // Same rebuild for a password change, storing the new password that was submitted
                // in onClick.
                User user = new User();
                user.setUid(appContext.getLoginInfo().getUid());
                user.setUtelphone(appContext.getLoginInfo().getUtelphone());
                user.setUpwd(upwd);
                user.setUface(appContext.getLoginInfo().getUface());
                user.setUname(appContext.getLoginInfo().getUname());
                appContext.saveLoginInfo(user);
                toastShow(mainModel.getResultmsg());
            } else if (mainModel.getResultvalue().getAboutme() != null) {
                //aboutme
                appContext.setProperty("abouttelphone", mainModel.getResultvalue().getAboutme().getPhone());
                appContext.setProperty("web", mainModel.getResultvalue().getAboutme().getWeb());
                appContext.setProperty("companyaddress", mainModel.getResultvalue().getAboutme().getCompanyaddress());
                appContext.setProperty("agreement", mainModel.getResultvalue().getAboutme().getAgreement());
                appContext.setProperty("policy", mainModel.getResultvalue().getAboutme().getPolicy());
                appContext.setProperty("treatypolicy", mainModel.getResultvalue().getAboutme().getTreatypolicy());
                appContext.setProperty("downloadaddress", mainModel.getResultvalue().getAboutme().getDownload());
            }
        } else {
            // 服务器拒绝(如原密码错误)时显示原因
            toastShow(mainModel.getResultmsg());
        }
    }

    /**
     * Saves the server time first, then replaces the whole keyword table with the new list (the
     * items field is cleared first, so a second rewrite in one session does not repeat keywords).
     */
    public void addkeywords(String time) {
        appContext.setProperty("keytime", time );
        items.clear();
        for (int i = 0; i < selkeyword.size(); i++) {
            items.add(selkeyword.get(i));
        }
        // The delete comes before the insert, so the table holds exactly the new list afterwards.
        DatabaseAdapter.getIntance(this).deleteAll();
        DatabaseAdapter.getIntance(this).inserInfo(items);
    }

    @Override
    public void getDataFail(String failMessage) {
        // An empty failure message makes the update manager show its dialog for case 1, and any
        // other message shows the generic network error.
        if ("".equals(failMessage)) {
            UpdateManager.getUpdateManager().showLatestOrFailDialog(1);
        } else {
            toastShow(getString(R.string.error_network));
        }
    }


    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters both receivers if they were created, and drops the static reference only if
        // it still points here.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (sContext == this) {
            sContext = null;
        }
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        // A receiver from an earlier call is unregistered first, so only one handles each message.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // A high priority is set on the filter of this local broadcast registration.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Builds "message : <text>\n" and adds an extras line only when the extras are not empty, then
     * logs the result. For example, message "hi" with empty extras logs "message : hi\n". Any
     * exception while reading the intent is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }


    private void setCostomMsg(String msg) {
        Log.e(TAG, "MessageReceiver==" + msg);
    }

    /**
     * Drawer actions: the first two items open the agreement and policy pages, and settings opens
     * with request code 34, whose result starts or stops push. The lock item opens the password
     * dialog for a logged-in user. The update item goes through the storage permission, and exit
     * needs two taps. Returning false leaves the item unselected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_editname) {
            ActivityGoto.style(this, "18", "用户协议须知", "");
        } else if (id == R.id.nav_editname1) {
            ActivityGoto.style(this, "19", "隐私政策须知", "");
        } else if (id == R.id.nav_editpush) {
            //设置中心
            Intent intent = new Intent();
            intent.setClass(this, SettingActivity.class);
            intent.putExtra("aid", "随机");
            intent.putExtra("atitle", "设置中心");
            intent.putExtra("adesc", "");
            intent.putExtra("aphoto", "");
            intent.putExtra("alink", "");
            intent.putExtra("gstyle", "");
            intent.putExtra("categorygtitle", "设置中心");
            startActivityForResult(intent, 34);
        } else if (id == R.id.nav_lock) {
            if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                addDialog(getString(R.string.nav_lock), getString(R.string.personal_input_oldpwd));
            }else {
                personcentershowlogin();
            }
        } else if (id == R.id.nav_star) {
            Intent intent = new Intent(this, MycollectActivity.class);
            intent.putExtra("categorygtitle", getString(R.string.my_collect));
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (id == R.id.nav_system_update_alt) {
            getPermission();
        } else if (id == R.id.nav_exit_to_app) {
            // A tap more than 3000 ms after the last one only shows a toast and restarts the
            // window. For example, taps at 0 ms and 2000 ms reach the exit dialog, while taps at 0
            // ms and 4000 ms give two toasts.
            if (System.currentTimeMillis() - exitTime > 3000) {
                toastShow(getString(R.string.personal_exitmessage));
                exitTime = System.currentTimeMillis();
            } else {
                UtanAlertDialog.showExitDialog(this, appContext);
            }
        }
        return false;
    }


    /**
     * Refreshes the drawer header only when a login is saved; otherwise it leaves the header
     * unchanged.
     */
    public void personcenterloginin() {
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
            homeSidebarNameTv.setText(appContext.getLoginInfo().getUname());
            Glide.with(this).load(appContext.getLoginInfo().getUface()).diskCacheStrategy(DiskCacheStrategy.ALL).into(headIv);
        }
    }

    private ArrayList<String> items = new ArrayList<String>();

    public void personcentershowlogin() {
        // Only the email button opens the login screen, with request code 1 so a successful login
        // refreshes the header. The other button and the close icon just refresh the header from
        // the saved login and close the dialog.
        final AlertDialog loginDialog = LoginMyView.myBuilder(this).show();
        loginDialog.setCanceledOnTouchOutside(false);
        Button ortherbtnemil = LoginMyView.CustomView.findViewById(R.id.ortherbtnemil);
        ortherbtnemil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                loginDialog.dismiss();
            }
        });
        Button ortherbtnweb = LoginMyView.CustomView.findViewById(R.id.ortherbtnweb);
        ortherbtnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personcenterloginin();
                loginDialog.dismiss();
            }
        });

        ImageView customviewtvimgCancel = LoginMyView.CustomView.findViewById(R.id.customviewtvimgCancel);
        customviewtvimgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personcenterloginin();
                loginDialog.dismiss();
            }
        });
    }

    /**
     * 弹出修改昵称或密码的输入框
     */
    private Dialog addDialog(String type1, String content) {
        // 自定义edittext
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(type1);
        // Stores the title so that onClick, the shared button handler, knows which change was
        // asked for.
        this.type =type1;
        // The password form is chosen when the hint equals the old-password string, which is what
        // the lock item passes. Any other content gives the single nickname field with the current
        // name as its hint.
        if (content.equals(getString(R.string.personal_input_oldpwd))) {
            LinearLayout llTop = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置Linearlayout 内部控件的排列方向
            llTop.setOrientation(LinearLayout.VERTICAL);
            AbsListView.LayoutParams etp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 自定义edittext
            editTextAdd = new EditText(this);
            editTextAdd.setSingleLine(true);
            editTextAdd.setFocusable(true);
            editTextAdd.setSelectAllOnFocus(false);
            editTextAdd.setHint(content);// 旧密码
            // The old password is masked, while the new-password field uses the visible-password
            // variation.
            editTextAdd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            llTop.addView(editTextAdd, etp);

            editTextAdd1 = new EditText(this);
            editTextAdd1.setSingleLine(true);
            editTextAdd1.setFocusable(true);
            editTextAdd1.setSelectAllOnFocus(false);
            editTextAdd1.setHint(getString(R.string.personal_input_newpwd));// 新密码
            editTextAdd1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            llTop.addView(editTextAdd1, etp);
            builder.setView(llTop);
        } else {
            // 自定义edittext
            editTextAdd = new EditText(this);
            editTextAdd.setSingleLine(true);
            editTextAdd.setFocusable(true);
            editTextAdd.setSelectAllOnFocus(false);
            editTextAdd.setHint(content);
            builder.setView(editTextAdd);// 自己设置输入 控件
        }
        // Both buttons route to this activity's onClick, which acts only on the positive button,
        // so cancel just closes the dialog.
        builder.setPositiveButton(getString(R.string.modification), this);
        builder.setNegativeButton(getString(R.string.search_cancle), this);
        dialogAdd = builder.show();
        return dialogAdd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For a name change, it stores the name and sends it with the uid. For a password change,
        // it stores the new password and sends the old password, the uid and the new password.
        // Each reply comes back through getDataSuccess.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (type.equals(getString(R.string.nav_editname))) {
                username = editTextAdd.getText().toString();
                mvpPresenter .updateunameRetrofitRxjava(appContext.getLoginInfo().getUid(),  username);
            }
            if (type.equals(getString(R.string.nav_lock))) {
                upwd = editTextAdd1.getText().toString();
                mvpPresenter .personalCenterCpwdRetrofitRxjava(editTextAdd.getText().toString(),appContext.getLoginInfo().getUid(),editTextAdd1.getText().toString());
            }
        }
    }

    /**
     * Stops the push service and detaches the message receiver; initjpush registers a new one.
     */
    public void stopjpush() {
        JPushInterface.stopPush(appContext);
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with OK refreshes the header, and code 887 with cancel does nothing. Code
        // 33 with OK starts push and the permission flow. For code 34 from settings, result 100
        // starts them and result 101 stops push.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            personcenterloginin();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 887) {

        } else if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK) {
                initjpush();
                getPermission();
            }
        } else if (requestCode == 34) {
            if (resultCode == 100) {
                initjpush();
                getPermission();
            } else if (resultCode == 101) {
                stopjpush();
            }
        }
    }

}
