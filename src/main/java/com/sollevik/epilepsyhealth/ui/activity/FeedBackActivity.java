/*
 * Feedback screen that sends the typed text to the server through the presenter. Any reply that
 * arrives shows the server's message and closes the screen. A failure shows a network-error toast
 * and keeps the screen open so the user can resend.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;

public class FeedBackActivity extends MvpActivity<MainPresenter> implements MainView {

    @Bind(R.id.feedback_edt)
    EditText feedbackEdt;
    @Bind(R.id.feedback_btn)
    Button feedbackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    public void init() {
        getToolbarTitle().setText("反馈问题");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback;
    }

    @OnClick(R.id.feedback_btn)
    public void onViewClicked() {
        // The text is sent as typed, with no length or empty check.
        mvpPresenter.feedbackRetrofitRxjava(feedbackEdt.getText().toString());
    }

    @Override
    public void getDataSuccess(MainModel result) {
        // The result code is not checked, so even a non-"200" reply closes the screen after
        // showing its message.
        toastShow(result.getResultmsg());
        finish();
    }

    @Override
    public void getDataFail(String msg) {

        toastShow(getString(R.string.error_network));
    }
}
