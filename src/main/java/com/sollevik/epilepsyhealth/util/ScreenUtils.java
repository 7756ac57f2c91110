/*
 * Screen width and ratio-scaled heights, in pixels.
 */
package com.sollevik.epilepsyhealth.util;

import android.app.Activity;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 按h:w的比例, 宽为screenWidth时的高度
     */
    public static int aheight(int h, int w, int screenWidth) {
        if (w <= 0) {
            return h;
        }
        // long keeps the product from overflowing: h 400, w 1000 and width 1080 give 432.
        return (int) ((long) screenWidth * h / w);
    }
}
