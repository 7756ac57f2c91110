/*
 * Holds app-wide state for the process: a static reference to itself that getContext returns,
 * login fields and string properties kept in two private SharedPreferences files, and Serializable
 * objects cached as private files. onCreate sets the reference, seeds the keytime property and
 * writes the launcher icon as a PNG whose path goes into ImagePath for sharing. onCreate does not
 * call initsdk or initshare. getContext returns null until onCreate has run.
 */
package com.sollevik.epilepsyhealth.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 全局Application: 登录信息、配置属性、对象缓存和第三方SDK初始化
 */
public class MyApplication extends Application {
    /**
     * Assigned in onCreate; until then getContext returns null.
     */
    private static MyApplication instance;
    /**
     * 分享时文章没有图片用的本地图片(启动图标)
     */
    public static String ImagePath;

    /**
     * Login fields and properties live in separate preference files, so saveLoginInfo and
     * setProperty never overwrite each other's keys.
     */
    private static final String PREFS_USER = "user";
    private static final String PREFS_CONFIG = "config";

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so code reached from the later steps can already
        // use getContext.
        instance = this;
        ToastUtils.init(this);
        // "false" 表示还没有保存关键字时间
        if (getProperty("keytime") == null) {
            // Only written when the key is absent, so a value saved earlier survives every
            // restart.
            setProperty("keytime", "false");
        }
        initImagePath();
    }

    /**
     * 把启动图标写成PNG放到应用的files目录
     */
    private void initImagePath() {
        // The PNG is drawn only when the file is missing; later starts reuse the same file.
        File file = new File(getFilesDir(), "share_image.png");
        if (!file.exists()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
            // Some drawables report an intrinsic size of -1. The 96 px fallback keeps
            // Bitmap.createBitmap from getting a non-positive size, which it rejects with an
            // exception.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 96;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 96;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {
                // On any failure ImagePath is left as it was, which is null in a fresh process.
                return;
            }
        }
        // Reached both when the file already existed and when it was just written.
        ImagePath = file.getAbsolutePath();
    }

    /**
     * 推送SDK: 调试版打开调试模式
     */
    public void initsdk() {
        // Debug mode is on only when the installed build carries FLAG_DEBUGGABLE.
        JPushInterface.setDebugMode((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * 分享SDK初始化
     */
    public void initshare() {
        JShareInterface.init(this);
    }

    /**
     * 读取登录信息; 未登录时各字段为null
     */
    public User getLoginInfo() {
        // A key that was never saved reads as null, so a logged-out user comes back with every
        // field null rather than as a null User.
        SharedPreferences sp = getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
        User user = new User();
        user.setUid(sp.getString("uid", null));
        user.setUname(sp.getString("uname", null));
        user.setUface(sp.getString("uface", null));
        user.setUtelphone(sp.getString("utelphone", null));
        user.setUpwd(sp.getString("upwd", null));
        user.setUsex(sp.getString("usex", null));
        user.setUcode(sp.getString("ucode", null));
        return user;
    }

    /**
     * 保存登录信息(null的字段被清除)
     */
    public void saveLoginInfo(User user) {
        // commit writes synchronously, so a getLoginInfo call right after sees the new values. Its
        // boolean result is ignored.
        getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE).edit()
                .putString("uid", user.getUid())
                .putString("uname", user.getUname())
                .putString("uface", user.getUface())
                .putString("utelphone", user.getUtelphone())
                .putString("upwd", user.getUpwd())
                .putString("usex", user.getUsex())
                .putString("ucode", user.getUcode())
                .commit();
    }

    public String getProperty(String key) {
        return getSharedPreferences(PREFS_CONFIG, Context.MODE_PRIVATE).getString(key, null);
    }

    public void setProperty(String key, String value) {
        // A null value removes the key, so getProperty returns null for it again.
        getSharedPreferences(PREFS_CONFIG, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 是否检查更新, 默认开启
     */
    public boolean isCheckUp() {
        // Only the exact text "false" turns checking off. Null (never set) or any other value
        // counts as on.
        return !"false".equals(getProperty("checkup"));
    }

    /**
     * 缓存是否可读
     */
    public boolean isReadDataCache(String name) {
        // Deserializes the whole object just to test it. It returns false both for a missing file
        // and for one that can no longer be read, for example after the stored class changed.
        return readObject(name) != null;
    }

    /**
     * 读取缓存对象, 没有或读不出时返回null
     */
    public Serializable readObject(String name) {
        // Returns early for a missing file instead of letting openFileInput throw.
        if (!getFileStreamPath(name).exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(openFileInput(name));
            try {
                // The inner finally closes the stream whether readObject succeeds or throws. The
                // outer catch turns every failure, including a ClassNotFoundException or a failed
                // cast, into null.
                return (Serializable) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 保存缓存对象
     */
    public boolean saveObject(Serializable ser, String name) {
        try {
            // MODE_PRIVATE replaces any earlier file of the same name. True is returned only after
            // both writeObject and close succeed.
            ObjectOutputStream out = new ObjectOutputStream(openFileOutput(name, Context.MODE_PRIVATE));
            try {
                out.writeObject(ser);
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
