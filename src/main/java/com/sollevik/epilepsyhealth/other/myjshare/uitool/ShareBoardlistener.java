/*
 * Callback for a click on the share board, with the platform's name.
 */
package com.sollevik.epilepsyhealth.other.myjshare.uitool;

/**
 * 分享面板点击回调，platform 为所点平台的名称
 */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform);
}
