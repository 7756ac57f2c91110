/*
 * MaterialButton subclass that adds no behaviour; its constructors pass straight through, and
 * Countdown drives it.
 */
package com.sollevik.epilepsyhealth.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * 验证码按钮（MaterialButton，主题下的按钮样式才有背景）
 */
public class XButton extends MaterialButton {
    public XButton(Context context) {
        super(context);
    }

    public XButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
