/*
 * Shows a web page: onCreate sets the title, turns on JavaScript and DOM storage, keeps navigation
 * inside the view and loads the "alink" extra. It also holds a MainPresenter so subclasses can
 * send requests. Its own getDataSuccess ignores replies, and failures show a network-error toast.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;

/**
 * 网页界面：加载extra "alink"，标题取"categorygtitle"。AppointmentActivity和
 * PrivacyAgreementActivity沿用它的布局和WebView设置。
 */
public class WebViewActivity extends MvpActivity<MainPresenter> implements MainView {
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // Lets pages use localStorage and sessionStorage, which WebView leaves off unless enabled.
        webview.getSettings().setDomStorageEnabled(true);
        //链接在本页面内打开
        webview.setWebViewClient(new WebViewClient());
        String alink = getIntent().getStringExtra("alink");
        // A missing or empty link leaves the page blank, which AppointmentActivity relies on
        // before its own URL arrives.
        if (alink != null && !"".equals(alink)) {
            webview.loadUrl(alink);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getDataSuccess(MainModel result) {
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }
}
