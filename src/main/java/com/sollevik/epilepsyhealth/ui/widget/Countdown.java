/*
 * Keeps an XButton disabled and shows the remaining whole seconds on each tick, then restores the
 * original label and enables it on finish; the caller still has to start it.
 */
package com.sollevik.epilepsyhealth.ui.widget;

import android.os.CountDownTimer;

/**
 * 获取验证码倒计时：期间按钮不可点并显示剩余秒数，结束后恢复
 */
public class Countdown extends CountDownTimer {
    private XButton button;
    private CharSequence text;

    public Countdown(XButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
        // Disabled at once: the first tick only comes when the looper runs.
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up, so 2500 ms left shows 3 and 1 ms shows 1, never 0.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
