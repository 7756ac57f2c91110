/*
 * A callback for row taps, row long presses and date picks. Implementers must supply all three
 * methods, so a screen that only handles taps still needs empty bodies for the others.
 */
package com.sollevik.epilepsyhealth.interfacepackage;

import android.view.View;

/**
 * 列表条目点击回调; 第二个Onclick用于日期选择
 */
public interface ItemClickListener {
    void Onclick(View view, int position);

    void Onclick(boolean datevalue, int year, int month, int dayOfMonth, int week);

    void OnLongClick(View view, int position);
}
