/*
 * Contract for a view that can be told to show or hide a loading indicator.
 */
package com.sollevik.epilepsyhealth.base;

public interface BaseView {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();
}
