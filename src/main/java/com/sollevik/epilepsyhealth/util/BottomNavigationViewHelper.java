/*
 * Makes the bottom navigation bar label every item, not only the selected one, so items do not
 * shift.
 */
package com.sollevik.epilepsyhealth.util;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * 底部导航: 去掉位移动画, 始终显示文字
 */
public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
