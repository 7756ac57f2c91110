/*
 * Shows a server-supplied web page in a WebView, with a tappable notice in its place when there is
 * no connection. init checks connectivity once. When offline it swaps in the notice, whose click
 * rechecks, configures the WebView and requests again. When online it clears WebView state and
 * then applies the settings. Either way it asks the presenter for the link for a fixed city and
 * disease type. getDataSuccess loads that link and installs MyWebViewClient. File uploads from the
 * page park a callback in a field and start a chooser; onActivityResult routes the result back by
 * request code and clears the callback.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.util.NetUtil;

public class ConsultActivity extends MvpActivity<MainPresenter> implements MainView {
    /**
     * Pending callback for the single-Uri upload path. It is non-null only while that chooser is
     * open.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for the Uri[] path used by onShowFileChooser. It is cleared after every
     * delivery, cancel, or launch failure.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Must differ from FILECHOOSER_RESULTCODE_FOR_ANDROID_5 (5174) so onActivityResult can tell
     * which callback a result belongs to.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    @Bind(R.id.webview)
    WebView webview;


    private MyApplication appContext;
    /**
     * Fixed query values sent with every link request, both the first one and any retry.
     */
    String city="北京",diseasetype="癫痫";
    @Bind(R.id.nonetwork_tv)
    TextView nonetworkTv;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        appContext = (MyApplication) MyApplication.getContext();

        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        // Offline at start: the page is hidden and only the retry notice shows, so setControl is
        // skipped on this path.
        if (!NetUtil.isConnected(ConsultActivity.this)) {
            nonetworkTv.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } else {
            setControl();
            setWebStyle();

        }
        nonetworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If still offline, the tap does nothing and the notice stays.
                if (NetUtil.isConnected(ConsultActivity.this)) {
                    nonetworkTv.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    setWebStyle();
                    // Retry request, made only after the notice is hidden and the WebView is
                    // configured.
                    mvpPresenter.getbusinesslinksRetrofitRxjava(city, diseasetype);//请求链接
                }

            }
        });
        // The first request is sent whether or not the connectivity check passed.
        mvpPresenter.getbusinesslinksRetrofitRxjava(city, diseasetype);//请求链接
    }

    /*
        * 设置WebView的关于WebVie的Web样式  放在setControl（）后
     */
    private void setWebStyle() {
        // setMixedContentMode exists only from Lollipop, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);

        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.requestFocus();
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // This later call sets zoom support to true, replacing the earlier setSupportZoom(false).
        webview.getSettings().setSupportZoom(true);
        //--关于webview chrome 客户端
        webview.setWebChromeClient(new WebChromeClient() {
                                       public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                                           openFileChooser(uploadMsg, "*/*");
                                       }

                                       public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                                                   String acceptType) {
                                           openFileChooser(uploadMsg, acceptType, null);
                                       }

                                       public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                                                   String acceptType, String capture) {
                                           mUploadMessage = uploadMsg;
                                           Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                           i.addCategory(Intent.CATEGORY_OPENABLE);
                                           i.setType("*/*");
                                           ConsultActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                                       }

                                       // for android 5.0+
                                       @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                                       @Override
                                       public boolean onShowFileChooser(WebView mWebView,
                                                                        ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                                           // An older request still waiting is answered with null
                                           // first so it is not left hanging. Its callback is then
                                           // replaced by the new one.
                                           if (mUploadMessage5 != null) {
                                               mUploadMessage5.onReceiveValue(null);
                                               mUploadMessage5 = null;
                                           }
                                           mUploadMessage5 = filePathCallback;
                                           // The chooser intent is built from the page's own file
                                           // input parameters.
                                           Intent intent = fileChooserParams.createIntent();
                                           try {

                                               startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                                           } catch (ActivityNotFoundException e) {
                                               mUploadMessage5 = null;
                                               return false;
                                           }
                                           return true;
                                       }
                                   }

        );


    }

    /**
     * Keeps navigation inside this WebView, except tel: links, which go to an external app.
     */
    class MyWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, "tel:123" becomes an ACTION_VIEW intent. If no app can take it, the
            // exception is swallowed and nothing is shown.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可拨号的应用（如平板）
                }
            } else {
                view.loadUrl(url);
            }

            // Returning true for every URL means the WebView never navigates on its own. Non-tel
            // links are loaded explicitly in the same view.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Wipes cache, back history and remembered SSL choices so the page starts fresh. It runs only
     * on the online path of init.
     */
    private void setControl() {
        webview.clearCache(true);
        webview.clearHistory();
        webview.clearSslPreferences();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_consultation;
    }


    @Override
    public void getDataSuccess(MainModel result) {
        // Only reply code "200" is treated as success; any other code toasts the server's message.
        if ("200".equals(result.getResultcode())) {
            // A link that is not empty is loaded; otherwise the no-data toast is shown.
            if (!"".equals(result.getResultvalue().getBusinesslink())) {
                if (intent != null && intent.getStringExtra("categorygtitle") != null) {
                    getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));
                }
                //加载网页
                String url;
                url = result.getResultvalue().getBusinesslink();
                webview.loadUrl(url);
                // Link clicks on the page go through MyWebViewClient from here on.
                webview.setWebViewClient(new MyWebViewClient());

            }
            else
                toastShow(getString(R.string.get_no_data));
        } else
            toastShow(result.getResultmsg());

    }

    @Override
    public void getDataFail(String msg) {
        // The failure text is ignored and a fixed network-error string is shown.
        toastShow(getString(R.string.error_network));

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;

    /**
     * Routes a chooser result to whichever callback is pending for its request code.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A result with no pending callback is dropped.
            if (null == mUploadMessage)
                return;
            // Cancel or a missing intent yields null. For example, pressing back gives a result
            // code other than RESULT_OK, so null is passed and the page's upload stays empty.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so the next chooser starts with no stale callback.
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) {
                return;
            }
            // parseResult turns the result code and intent into a Uri array, or null when nothing
            // was picked.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        }
    }
}
