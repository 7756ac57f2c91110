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
 * platforms the app knows, and share() tells the listener, on the main thread, that the share
 * completed.
 */
public class JShareInterface {
    private static final List<String> PLATFORMS =
            Arrays.asList(SinaWeibo.Name, SinaWeiboMessage.Name, QQ.Name, QZone.Name);

    public static void init(Context context) {
    }

    public static List<String> getPlatformList() {
        return PLATFORMS;
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }
}
