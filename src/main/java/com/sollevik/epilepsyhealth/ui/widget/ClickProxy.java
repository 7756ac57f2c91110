/*
 * Wraps a click listener and forwards a click only when at least SPAN ms have passed since the
 * last forwarded one.
 */
package com.sollevik.epilepsyhealth.ui.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：1 秒内的再次点击被忽略
 */
public class ClickProxy implements View.OnClickListener {
    private static final long SPAN = 1000;
    private View.OnClickListener origin;
    private long lastClick = -1;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // -1 means no click yet; dropped clicks leave lastClick alone, so with clicks at 0, 500
        // and 1000 ms only the first and last pass.
        if (lastClick >= 0 && now - lastClick < SPAN) {
            return;
        }
        lastClick = now;
        origin.onClick(v);
    }
}
