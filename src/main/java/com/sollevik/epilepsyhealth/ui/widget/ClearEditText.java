/*
 * Text field that shows a clear icon in the end compound-drawable slot only while it is focused
 * and not empty, and empties the text when a touch is released over that icon. Focus and text
 * changes both rerun updateClearIcon, which swaps the end slot and keeps the other three
 * drawables.
 */
package com.sollevik.epilepsyhealth.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有内容且获得焦点时在末尾显示清除图标，点击清空
 */
public class ClearEditText extends EditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawableEnd given in XML is the clear icon; else the framework's one.
        Drawable d = getCompoundDrawablesRelative()[2];
        if (d == null) {
            d = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawablesRelative uses a drawable's own bounds, so the fallback is sized
            // here to 1.5 times the text size: 14 px text gives a 21 px square.
            int size = (int) (getTextSize() * 1.5f);
            d.setBounds(0, 0, size, size);
        }
        clearDrawable = d;
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Called by the super constructor too, before clearDrawable is set.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] d = getCompoundDrawablesRelative();
        Drawable end = isFocused() && length() > 0 ? clearDrawable : null;
        // Setting the drawables only when the end slot changes avoids resetting them, and the
        // layout pass that follows, on every keystroke.
        if (d[2] != end) {
            setCompoundDrawablesRelative(d[0], d[1], end, d[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit band runs from the left edge of the icon area (getTotalPaddingRight includes the
        // icon and its padding) to the inner edge of the view padding. The event still goes to
        // super after clearing, so normal cursor handling runs as well.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }
}
