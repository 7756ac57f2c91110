package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the share SDK's JShareInterface: no third-party app is opened. It lists the four
 * platforms the app knows, and share() reports to the listener on the main thread: onComplete
 * for a valid share, onError when init was not called, the platform is unknown, or a web-page
 * share has no url.
 */
public class JShareInterface {
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_UNKNOWN_PLATFORM = 2;
    public static final int ERROR_NO_URL = 3;

    private static final List<String> PLATFORMS =
            Arrays.asList(SinaWeibo.Name, SinaWeiboMessage.Name, QQ.Name, QZone.Name);
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static List<String> getPlatformList() {
        return PLATFORMS;
    }

    public static void share(String platformName, final ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (appContext == null) {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_NOT_INITIALIZED,
                            new IllegalStateException("JShareInterface.init not called"));
                } else if (!PLATFORMS.contains(platform.getName())) {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_UNKNOWN_PLATFORM,
                            new IllegalArgumentException("unknown platform " + platform.getName()));
                } else if (params.shareType == Platform.SHARE_WEBPAGE
                        && (params.url == null || params.url.isEmpty())) {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_NO_URL,
                            new IllegalArgumentException("web page share without url"));
                } else {
                    listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}
