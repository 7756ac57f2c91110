package cn.jiguang.share.android.api;

import java.util.HashMap;

/**
 * Stand-in for the share SDK's PlatActionListener: hears how a share ended. JShareInterface
 * calls it on the main thread.
 */
public interface PlatActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable throwable);

    void onCancel(Platform platform, int action);
}
