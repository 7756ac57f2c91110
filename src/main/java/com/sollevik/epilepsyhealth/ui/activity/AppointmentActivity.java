/*
 * Opens the appointment page: after the shared WebView setup it asks the server for the page's
 * link. A "200" reply with a non-empty link loads that link; otherwise a toast shows why nothing
 * loaded.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;

/**
 * 预约挂号：向服务器请求预约页面的链接，再在WebView中打开。
 */
public class AppointmentActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent after super.onCreate, so webview already exists when getDataSuccess calls loadUrl,
        // and any "alink" the parent loaded gets replaced.
        mvpPresenter.appointmentRetrofitRxjava();
    }

    @Override
    public void getDataSuccess(MainModel result) {
        if ("200".equals(result.getResultcode())) {
            String url = result.getResultvalue().getAppointment();
            if (url != null && !"".equals(url)) {
                webview.loadUrl(url);
            } else
                toastShow(getString(R.string.get_no_data));
        } else
            toastShow(result.getResultmsg());
    }
}
