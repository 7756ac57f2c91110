/*
 * Shows one article in a WebView and lets the user like, collect, comment on and share it. init
 * reads the article's details (id, title, description, photo, link, category, style) from the
 * launching intent and loads the link. It asks the presenter whether the article is liked, and
 * checks the cached "collect" list to set the collect button. The four LikeButtons all report to
 * liked and unLiked, which dispatch on the view id. Like requests need an "appid" property that
 * checkPermission stores. Sharing runs sharecheck, then doPermission, showBroadView, the board
 * listener and JShareInterface.share; results reach the handler, which shows a toast and closes
 * the progress dialog that page loads also use.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.hjq.toast.ToastUtils;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.bean.MyCollect;
import com.sollevik.epilepsyhealth.bean.MycollectList;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.other.myjshare.uitool.ShareBoard;
import com.sollevik.epilepsyhealth.other.myjshare.uitool.ShareBoardlistener;
import com.sollevik.epilepsyhealth.other.myjshare.uitool.SnsPlatform;
import com.sollevik.epilepsyhealth.ui.adapter.PermissionAdapter;
import com.sollevik.epilepsyhealth.ui.view.LoginMyView;
import com.sollevik.epilepsyhealth.util.DeviceUtil;
import com.sollevik.epilepsyhealth.util.NetUtil;
import com.sollevik.epilepsyhealth.util.StringUtil;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.HashMap;
import java.util.List;

/**
 * Description:详细页
 */

public class DetailActivity extends MvpActivity<MainPresenter> implements MainView, OnLikeListener {
    /**
     * Article view; setWebStyle loads the "alink" extra into it, and getDataSuccess loads it again
     * when the reply carries "recomment".
     */
    @Bind(R.id.wb_content)
    WebView wbContent;
    /**
     * Comment text, read by the submit button's click listener in init.
     */
    @Bind(R.id.comment_write_edittext_bg_id)
    EditText commentWriteEdittextBgId;
    @Bind(R.id.submit_comment_id)
    ImageView submitCommentId;
    @Bind(R.id.nonetwork_tv)
    TextView nonetworkTv;
    /**
     * The comment, praise, collect and share buttons all register this activity as their
     * OnLikeListener in init, so every toggle lands in liked or unLiked.
     */
    @Bind(R.id.comment_page)
    LikeButton commentPage;
    @Bind(R.id.praise_page)
    LikeButton praisePage;
    @Bind(R.id.collect_page)
    LikeButton collectPage;
    @Bind(R.id.share_page)
    LikeButton sharePage;
    /**
     * Comment box container; init hides it and comment() toggles it in step with comflag.
     */
    @Bind(R.id.comment_write_bg_id)
    RelativeLayout commentWriteBgId;
    /**
     * Becomes true in init only when the cached collect list holds an entry whose id and type
     * match this article; nothing here resets it.
     */
    boolean collectflag = false;
    /**
     * Launching intent, set in init; every later read of the article's extras goes through it, so
     * init must run before any listener fires.
     */
    Intent intent;
    /**
     * A single entry object reused by the collect case in liked, which overwrites all six of its
     * fields from the extras on each tap.
     */
    MyCollect mycol;
    /**
     * Starts as an empty list in init and is replaced by the cached list when a "collect" cache
     * exists; unLiked reloads it from the cache before removing an entry.
     */
    MycollectList mycolst;
    /**
     * Mirrors the comment box visibility; false matches the GONE state set in init.
     */
    boolean comflag;
    InputMethodManager imm;
    /**
     * Spinner shown in init while the page loads and again when a share starts; onPageFinished,
     * the handler after a share result, or onDestroy closes it.
     */
    private ProgressDialog m_pDialog;
    /**
     * Application instance, assigned in init; it supplies login info, the "appid" property and the
     * object cache used for likes and collects.
     */
    private MyApplication appContext;
    /**
     * preferences用于存储是否为第一次分享
     */
    SharedPreferences preferences;
    /**
     * Read from preferences in init and true when the key has never been written.
     */
    private boolean isFirstshare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init uses the bound views and mvpPresenter, so it is called only after super.onCreate.
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_activity;
    }

    @Override
    protected MainPresenter createPresenter() {
        // 业务处理PRESENTER层，从MVP基类调用，初始化并完成对应关系
        return new MainPresenter(this);
    }


    /**
     * 评论
     */
    public void comment() {
        // A uid that StringUtil.toInt turns into 0 counts as not logged in, so the login dialog
        // opens instead of the comment box.
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) == 0) {
            personcentershowlogin();
        } else {
            // Each call flips the box, so liking and unliking the comment button both just open or
            // close it in turn.
            if (comflag) {
                comflag = false;
                commentWriteBgId.setVisibility(View.GONE);
            } else {
                comflag = true;
                commentWriteBgId.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
    收藏点赞分享 监听
     */
    @Override
    public void liked(LikeButton likeButton) {
        // Only the four known ids act; any other id falls through the switch with no effect.
        switch (likeButton.getId()) {
            case R.id.comment_page:
                // 评论框切换
                comment();
                break;
            case R.id.praise_page:
                // Stores a marker under a name built from category title, aid and "praise", used
                // as both object and key; category "News" with aid "12" gives "News12praise".
                // unLiked deletes that same name.
                appContext.saveObject(intent.getStringExtra("categorygtitle") + intent.getStringExtra("aid") + "praise", intent.getStringExtra("categorygtitle") + intent.getStringExtra("aid") + "praise");
                toastShow(getString(R.string.detail_like_success));
                // The like request needs the "appid" property. A logged-in user sends the uid,
                // others send an empty uid. Without appid the tap only toasts and asks for phone
                // permission, so this like is not sent; a later tap can succeed once appid is
                // stored.
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                    if (appContext.getProperty("appid") != null) {
                        // 点赞
                        mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), appContext.getLoginInfo().getUid(), appContext.getProperty("appid"));
                    } else {
                        // 有登陆没有权限
                        toastShow(getString(R.string.permissoncheck));
                        checkPermission();
                    }
                } else {
                    if (appContext.getProperty("appid") != null) {
                        // 点赞 未登录
                        mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), "", appContext.getProperty("appid"));
                    } else {
                        // 未登陆没有权限
                        toastShow(getString(R.string.permissoncheck));
                        checkPermission();
                    }
                }
                break;
            case R.id.collect_page:
                // 存缓存收藏
                mycol.setId(intent.getStringExtra("aid"));
                mycol.setImg(intent.getStringExtra("aphoto"));
                mycol.setTitle(intent.getStringExtra("atitle"));
                mycol.setContent(intent.getStringExtra("adesc"));
                mycol.setType(intent.getStringExtra("categorygtitle"));
                mycol.setLink(intent.getStringExtra("alink"));
                mycolst.setMyCollect(mycol);
                // The whole list is saved under "collect", the key that init and unLiked read
                // back.
                appContext.saveObject(mycolst, "collect");
                toastShow(getString(R.string.detail_collect_success));
                break;
            case R.id.share_page:
                sharecheck();
                break;
        }
    }

    public void sharecheck() {
        // The share SDK is initialised on every share tap, before either the first-time reminder
        // or the permission check.
        appContext.initshare();
        // isFirstshare is read in init; continuing writes false both to preferences and to this
        // field, so the reminder is not shown again.
        if (isFirstshare) {
            new AlertDialog.Builder(this).setTitle("分享功能提醒").setMessage("使用分享功能分享图片音乐等信息需要获取手机内存权限")
                    .setPositiveButton("点击继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("isfirstshare", false);
                            editor.commit();
                            isFirstshare = false;
                            doPermission();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消分享", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling keeps the stored flag true and leaves the field unchanged, so the
                    // reminder appears again on the next share tap.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isfirstshare", true);
                    editor.commit();
                    dialog.dismiss();
                }
            }).show();
        } else {
            doPermission();
        }
    }

    protected void doPermission() {
        // Below API 23 storage permissions are granted at install, so the board opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                // When either storage permission is missing, both are requested with code 0 and
                // the board is not opened in this call; a later share tap after granting reaches
                // showBroadView.
                ActivityCompat.requestPermissions(this, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                ToastUtils.show("允许权限才能分享");
            } else {
                showBroadView();
            }
        } else {
            // 6.0以下版本，不用动态设置权限
            showBroadView();
        }
    }

    /*
    分享监听
     */
    private int mAction = 9;
    /**
     * Built lazily by showBroadView on first use and reused for later shares.
     */
    private ShareBoard mShareBoard;
    /**
     * Called with the chosen platform name; it builds webpage share parameters from the intent
     * extras and starts the share.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, String share_media) {
            // mAction is only assigned its initial 9 in this class, so every board click goes down
            // this path.
            if (mAction == 9) {
                // The spinner stays up until the handler gets the share result, or until the user
                // cancels it, since init made it cancelable.
                m_pDialog.show();
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                if (intent.getStringExtra("atitle") != null) {
                    // Title and text pass through StringUtil.contentcontrol with 10 and 15
                    // respectively; a missing extra leaves that field unset.
                    shareParams.setTitle(StringUtil.contentcontrol(intent.getStringExtra("atitle"), 10));
                }
                if (intent.getStringExtra("adesc") != null) {
                    shareParams.setText(StringUtil.contentcontrol(intent.getStringExtra("adesc"), 15));
                }
                // A null or empty photo extra falls back to the local MyApplication.ImagePath;
                // otherwise the remote photo URL is shared.
                if (intent.getStringExtra("aphoto") == null || "".equals(intent.getStringExtra("aphoto")))
                    shareParams.setImagePath(MyApplication.ImagePath);
                else
                    shareParams.setImageUrl(intent.getStringExtra("aphoto"));
                if (intent.getStringExtra("alink") != null)
                    shareParams.setUrl(intent.getStringExtra("alink"));
                // The outcome comes back through mShareListener, which posts a text message to
                // handler.
                JShareInterface.share(share_media, shareParams, mShareListener);
            }
        }

    };
    /**
     * Built without a Looper argument, so it runs on the thread that created the activity, the
     * main thread. Share callbacks post here so the toast and dialog changes happen on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message posted here carries its toast text as a String in obj.
            String text = (String) msg.obj;
            Toast.makeText(DetailActivity.this, text, Toast.LENGTH_SHORT).show();
            if (m_pDialog != null) {
                if (m_pDialog.isShowing()) {
                    m_pDialog.dismiss();
                }
            }
        }
    };
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // onDestroy sets handler to null, so share results that arrive after the activity is
            // gone are dropped.
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = getString(R.string.detail_share_success);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int i, int errorCode, Throwable throwable) {

            Logger.e("DetailActivity", "error:" + errorCode + ",msg:" + throwable);

            if (handler != null) {
                Message msg = handler.obtainMessage();
                // The toast joins the error string, the throwable's message and the code; a
                // message "timeout" with code 40009 shows the error text followed by
                // "timeout---40009".
                msg.obj = getString(R.string.detail_share_error) + throwable.getMessage() + "---" + errorCode;
                handler.sendMessage(msg);

            }

        }

        @Override
        public void onCancel(Platform platform, int i) {

            if (handler != null) {

                Message msg = handler.obtainMessage();
                msg.obj = getString(R.string.detail_share_cancle);
                handler.sendMessage(msg);

            }

        }
    };

    /**
     * 取消点赞
     *
     * @param likeButton
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        // Mirrors liked for the same four ids; the comment and share buttons act the same in both
        // states.
        switch (likeButton.getId()) {
            case R.id.comment_page:
                // 评论框切换
                comment();
                break;
            case R.id.praise_page:
                // Removes the marker written by liked, using the same category + aid + "praise"
                // name.
                appContext.deleteFile(intent.getStringExtra("categorygtitle") + intent.getStringExtra("aid") + "praise");
                toastShow(getString(R.string.detail_like_cancle));
                // Sends the same likeRetrofitRxjava call as liked, with the same appid and login
                // rules; the call takes no like-or-unlike argument.
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                    if (appContext.getProperty("appid") != null) {
                        // 点赞
                        mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), appContext.getLoginInfo().getUid(), appContext.getProperty("appid"));
                    } else {
                        // 有登陆没有权限
                        toastShow(getString(R.string.permissoncheck));
                        checkPermission();
                    }
                } else {
                    if (appContext.getProperty("appid") != null) {
                        // 点赞 未登录
                        mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), "", appContext.getProperty("appid"));
                    } else {
                        // 未登陆没有权限
                        toastShow(getString(R.string.permissoncheck));
                        checkPermission();
                    }
                }

                break;
            case R.id.collect_page:
                // Reloads the cached list so the removal works on the stored copy rather than the
                // entry built in liked.
                mycolst = (MycollectList) appContext.readObject("collect");
                for (int i = 0; i < mycolst.getMyCollect().size(); i++) {
                    // Matches on both aid and category type, so the same aid under another
                    // category is kept; the null checks run before the equals calls.
                    if (intent != null && intent.getStringExtra("aid") != null && mycolst.getMyCollect() != null && mycolst.getMyCollect().get(i) != null && mycolst.getMyCollect().get(i).getId() != null && intent.getStringExtra("aid").equals(mycolst.getMyCollect().get(i).getId()) && mycolst.getMyCollect().get(i).getType().equals(intent.getStringExtra("categorygtitle"))) {
                        // Only the first match is removed. The cache file is deleted and rewritten
                        // with the shortened list, and the break stops the loop before indices
                        // shift.
                        mycolst.getMyCollect().remove(i);
                        appContext.deleteFile("collect");
                        appContext.saveObject(mycolst, "collect");
                        toastShow(getString(R.string.detail_collect_cancle));
                        break;
                    }
                }
                break;
            case R.id.share_page:
                sharecheck();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        // The private "first" preferences file holds only the isfirstshare flag used by
        // sharecheck.
        preferences = getSharedPreferences("first", Context.MODE_PRIVATE);
        isFirstshare = preferences.getBoolean("isfirstshare", true);
        intent = getIntent();
        getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));
        // 评论点赞分享收藏监听
        commentPage.setOnLikeListener(this);
        praisePage.setOnLikeListener(this);
        collectPage.setOnLikeListener(this);
        sharePage.setOnLikeListener(this);
        // appContext is set here, before its first use in the lines below.
        appContext = (MyApplication) MyApplication.getContext();
        // Empty defaults, used when no "collect" cache exists.
        mycolst = new MycollectList();
        mycol = new MyCollect();
        // When offline the web view is hidden and the notice is shown; tapping the notice
        // re-checks the network and reloads through setWebStyle.
        if (!NetUtil.isConnected(this)) {
            nonetworkTv.setVisibility(View.VISIBLE);
            wbContent.setVisibility(View.GONE);
        }
        nonetworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isConnected(DetailActivity.this)) {
                    nonetworkTv.setVisibility(View.GONE);
                    wbContent.setVisibility(View.VISIBLE);
                    setWebStyle();
                }
            }
        });
        // 创建弹出框
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(getString(R.string.detail_progressDialog));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(true);
        m_pDialog.show();
        // Cache, history and SSL choices are cleared before setWebStyle issues the first load.
        setControl();
        setWebStyle();
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 提交评论
        submitCommentId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty text is refused; whitespace-only text is sent along with
                // aid, uid and the "gstyle" extra.
                if (!"".equals(commentWriteEdittextBgId.getEditableText().toString())) {
                    mvpPresenter.commentRetrofitRxjava(intent.getStringExtra("aid"), appContext.getLoginInfo().getUid(), commentWriteEdittextBgId.getEditableText().toString(), intent.getStringExtra("gstyle"));
                } else {
                    toastShow(getString(R.string.detail_comment_null));
                }
            }
        });
        // 判断是否有点赞
        commentWriteBgId.setVisibility(View.GONE);
        // The like-state query uses the same uid and appid rules as liking; its reply sets
        // praisePage in getDataSuccess, and without appid only the permission request runs.
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
            if (appContext.getProperty("appid") != null) {
                // 登录状态下拉取是否有此点赞
                mvpPresenter.islikeRetrofitRxjava(intent.getStringExtra("aid"), appContext.getLoginInfo().getUid(), appContext.getProperty("appid"));
            } else {
                checkPermission();
            }
        } else {
            if (appContext.getProperty("appid") != null) {
                // 未登录状态下拉取是否有此点赞
                mvpPresenter.islikeRetrofitRxjava(intent.getStringExtra("aid"), "", appContext.getProperty("appid"));
            } else {
                checkPermission();
            }

        }

        // Without a "collect" cache the button starts unliked; with one, it is liked only when a
        // matching aid and type entry is found.
        if (appContext.isReadDataCache("collect")) {
            // 读取缓存收藏
            mycolst = (MycollectList) appContext.readObject("collect");
            for (int i = 0; i < mycolst.getMyCollect().size(); i++) {
                if (intent != null && intent.getStringExtra("aid") != null && mycolst.getMyCollect() != null && mycolst.getMyCollect().get(i) != null && mycolst.getMyCollect().get(i).getId() != null && intent.getStringExtra("aid").equals(mycolst.getMyCollect().get(i).getId()) && mycolst.getMyCollect().get(i).getType().equals(intent.getStringExtra("categorygtitle"))) {
                    collectPage.setLiked(true);
                    collectflag = true;
                    break;
                }
            }
            if (!collectflag) {
                collectPage.setLiked(false);
            }
        } else {
            collectPage.setLiked(false);
        }
    }

    /**
     * 权限检查 获取appid
     */
    public void checkPermission() {
        // Asks for phone permission through PermissionAdapter. On grant the device's app id is
        // stored as "appid"; on loss nothing is stored, so like requests keep being skipped until
        // permission is given.
        PermissionAdapter.getInstance(this)
                .requestPhonePermission(new PermissionAdapter.PermissionVerifyCallBack() {//回调
                    @Override
                    public void onPermissionGet() {
                        //获取权限 这里做一些初始化工作
                        appContext.setProperty("appid", DeviceUtil.getInstance(appContext, DetailActivity.this).getAppId());
                    }

                    @Override
                    public void onPermissionLost() {
                    }
                });
    }

    private void setControl() {
        // Drops cached responses, back history and remembered SSL choices so the article loads
        // fresh.
        wbContent.clearCache(true);
        wbContent.clearHistory();
        wbContent.clearSslPreferences();

    }

    private void setWebStyle() {
        wbContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        wbContent.getSettings().setJavaScriptEnabled(true);
        wbContent.getSettings().setSupportZoom(false);
        wbContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wbContent.requestFocus();
        // With LOAD_NO_CACHE every load goes to the network, which is why the offline notice
        // replaces the view when there is no connection.
        wbContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // https pages load no http resources.
            wbContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wbContent.getSettings().setJavaScriptEnabled(true);
        wbContent.getSettings().setBlockNetworkImage(false);
        wbContent.getSettings().setDomStorageEnabled(true);
        getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));
        // The article URL comes from the "alink" extra; MyWebViewClient, attached next, handles
        // later navigations and closes the spinner when the page finishes.
        wbContent.loadUrl(intent.getStringExtra("alink"));
        wbContent.setWebViewClient(new MyWebViewClient());
        /*设置是否可以访问文件*/
        wbContent.getSettings().setAllowFileAccess(false);
        wbContent.getSettings().setAllowFileAccessFromFileURLs(false);
        wbContent.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wbContent.getSettings().setDomStorageEnabled(true);
        wbContent.getSettings().setDatabaseEnabled(true);
        wbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and zoomed out to fit the screen.
        wbContent.getSettings().setUseWideViewPort(true);// 关键点
        wbContent.getSettings().setLoadWithOverviewMode(true);
        wbContent.getSettings().setSupportZoom(true);

        wbContent.setWebChromeClient(new WebChromeClient() {
            // These overloads carry no @Override; older WebView versions before 5.0 call them by
            // name. The one- and two-argument forms forward to the three-argument one.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "*/*");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            // The callback is held in mUploadMessage until onActivityResult answers it for
            // FILECHOOSER_RESULTCODE; acceptType and capture are ignored and any file type is
            // offered.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A still-pending callback is answered with null first, so each callback WebView
                // hands over gets exactly one reply.
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                } catch (ActivityNotFoundException e) {
                    // With no activity to pick files, the callback is cleared and false tells
                    // WebView the chooser did not open.
                    mUploadMessage5 = null;
                    return false;
                }
                return true;
            }
        });
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links go to the system dialer. Every other URL loads in this same view, and
            // returning true means WebView never handles a navigation itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可拨号的应用（如平板）
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every page that finishes, including links followed inside the view;
            // cancelling an already closed dialog is skipped.
            if (m_pDialog != null) {
                if (m_pDialog.isShowing()) {
                    m_pDialog.cancel();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // Only result code "200" is handled. A "recomment" value reloads the title and page;
        // otherwise the islike string "false" or "true" sets the praise button, and any other
        // value leaves it unchanged.
        if ("200".equals(model.getResultcode())) {
            if ("recomment".equals(model.getResultvalue().getRecomment())) {
                getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));
                wbContent.loadUrl(intent.getStringExtra("alink"));
            } else {
                if (model.getResultvalue().getIslike().equals("false")) {
                    // 没有此点赞
                    praisePage.setLiked(false);
                } else if (model.getResultvalue().getIslike().equals("true")) {
                    // 有此点赞
                    praisePage.setLiked(true);
                }
            }
        }
    }

    @Override
    public void getDataFail(String info) {
        // Any presenter failure only shows the network error toast; button states stay as they
        // are.
        toastShow(getString(R.string.error_network));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the WebView's data and the two WebView databases, then finishes the
        // activity; other keys (such as volume) keep their usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            wbContent.clearCache(true);
            wbContent.clearHistory();
            wbContent.clearSslPreferences();
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
            finish();
        }
        // super.onKeyDown still runs for every key, including back after finish.
        return super.onKeyDown(keyCode, event);
    }

    /*
    跳转登陆页面
     */
    public void personcentershowlogin() {
        // 声明一个AlertDialog对象
        final AlertDialog dialog = LoginMyView.myBuilder(this).show();
        dialog.setCanceledOnTouchOutside(false);
        // 跳转登陆页面
        Button emilBtn = LoginMyView.CustomView.findViewById(R.id.ortherbtnemil);
        emilBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailActivity.this, LoginActivity.class);
                // Opens login with request code 1; onActivityResult acts only on the two file
                // chooser codes, so nothing here runs when login returns.
                startActivityForResult(intent, 1);
                DetailActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();
            }
        });
        // 关闭对话框
        Button webBtn = LoginMyView.CustomView.findViewById(R.id.ortherbtnweb);
        webBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // dialog 取消
        ImageView btnCancel = LoginMyView.CustomView.findViewById(R.id.customviewtvimgCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void showBroadView() {
        // The board is built once from JShareInterface.getPlatformList; a null list leaves it with
        // no platforms, and later calls just show it again.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(this);

            List<String> list = JShareInterface.getPlatformList();
            if (list != null) {
                for (String platform : list) {
                    SnsPlatform snsPlatform = createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            //初始化分享消息
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /*
    调用时传入平台的名称，如 SinaWeibo.Name
    */
    public static SnsPlatform createSnsPlatform(String platName) {
        // Four known platform names map to their label key and icon names. Any other name is used
        // as its own label with empty icon names; keyword is always the name and index is always
        // 0.
        String showWord = platName;
        String keyword = platName;
        int index = 0;
        String imgName = "";
        String greyName = "";
        if (SinaWeibo.Name.equals(platName)) {
            showWord = "jiguang_socialize_text_sina_key";
            imgName = "jiguang_socialize_sina";
            greyName = "jiguang_socialize_sina";
        } else if (SinaWeiboMessage.Name.equals(platName)) {
            showWord = "jiguang_socialize_text_sina_msg_key";
            imgName = "jiguang_socialize_sina";
            greyName = "jiguang_socialize_sina";
        } else if (QQ.Name.equals(platName)) {
            showWord = "jiguang_socialize_text_qq_key";
            imgName = "jiguang_socialize_qq";
            greyName = "jiguang_socialize_qq";
        } else if (QZone.Name.equals(platName)) {
            showWord = "jiguang_socialize_text_qq_zone_key";
            imgName = "jiguang_socialize_qzone";
            greyName = "jiguang_socialize_qzone";
        }
        return ShareBoard.createSnsPlatform(showWord, keyword, imgName, greyName, index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed and the handler is nulled, so share callbacks that arrive
        // later post nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Closing a still-showing dialog here keeps it from outliving the activity's window.
        if (m_pDialog != null) {
            if (m_pDialog.isShowing()) {
                m_pDialog.dismiss();
            }
        }
    }

    // 5.0以下版本上传文件到wbview 逻辑
    public final static int FILECHOOSER_RESULTCODE = 5173;
    /**
     * Pending single-file callback from the older openFileChooser path; cleared once answered.
     */
    private ValueCallback<Uri> mUploadMessage;

    //5.0以上版本上传文件到webview 逻辑
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    /**
     * Pending multi-file callback from onShowFileChooser; cleared once answered or when no chooser
     * can start.
     */
    private ValueCallback<Uri[]> mUploadMessage5;


    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells the older single-file path from the 5.0+ array path; other codes,
        // such as 1 from login, fall through.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            //5.0以下版本上传文件逻辑
            if (null == mUploadMessage) return;
            // A cancelled pick or missing data sends null, which tells WebView no file was chosen.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            ////5.0以上版本上传文件逻辑
            if (null == mUploadMessage5) return;
            // parseResult turns the result code and data into a Uri array, or null when nothing
            // was picked.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mUploadMessage5 = null;
        }
    }

    /**
     * Empty override; a change in pointer capture has no effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
