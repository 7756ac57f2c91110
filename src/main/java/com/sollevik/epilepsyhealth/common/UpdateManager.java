/*
 * Runs the client side of an update check in two steps. checkAppUpdate records the context and can
 * show a toast. addupdate then takes the server reply, compares the offered version code with the
 * installed one, and shows either an update dialog or a "latest version" dialog.
 * showLatestOrFailDialog can also be called directly to report a failed fetch. Both dialog paths
 * first check canShow, because mContext is one shared field on the singleton and may hold an
 * activity that is finishing.
 */
package com.sollevik.epilepsyhealth.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.hjq.toast.ToastUtils;
import com.sollevik.epilepsyhealth.bean.Down;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.util.StringUtil;

/**
 * 版本更新: 比较服务器版本号和本机版本号, 有新版本时提示下载
 */
public class UpdateManager {
    /**
     * Created lazily without locking.
     */
    private static UpdateManager updateManager;
    /**
     * Holds the last context passed to checkAppUpdate. If that call has not come first, canShow
     * returns false and addupdate shows nothing.
     */
    private Context mContext;

    public static UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    /**
     * 记住发起检查的界面; isShowMsg为true时提示正在检查
     */
    public void checkAppUpdate(Context context, boolean isShowMsg) {
        this.mContext = context;
        if (isShowMsg) {
            ToastUtils.show("正在检查更新…");
        }
    }

    /**
     * 处理服务器返回的版本信息
     */
    public void addupdate(MainModel mainModel) {
        if (!canShow()) {
            return;
        }
        final Down down = mainModel.getResultvalue().getDown();
        // For example, a server code "12" against an installed 11 gives 12 > 11 and the update
        // dialog. "11" against 11 is not greater, so the "latest version" dialog shows instead.
        if (StringUtil.toInt(down.getVersioncode()) > getVersionCode()) {
            // A missing version name prints as an empty string rather than "null".
            String message = "最新版本: " + (down.getVersionname() == null ? "" : down.getVersionname());
            if (down.getUpdatelog() != null) {
                message += "\n" + down.getUpdatelog();
            }
            new AlertDialog.Builder(mContext)
                    .setTitle("软件版本更新")
                    .setMessage(message)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // downloadurl is handed as is to whatever app handles ACTION_VIEW for
                            // that Uri.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(down.getDownloadurl()));
                            mContext.startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        } else {
            // Type 0 selects the "already the latest version" text; any other type gives the
            // failure text.
            showLatestOrFailDialog(0);
        }
    }

    /**
     * 0: 已是最新版本; 其他: 无法获取版本信息
     */
    public void showLatestOrFailDialog(int type) {
        if (!canShow()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("系统提示")
                .setMessage(type == 0 ? "您当前已经是最新版本" : "无法获取版本更新信息")
                .setPositiveButton("确定", null)
                .show();
    }

    private boolean canShow() {
        // Non-Activity contexts always pass. For an Activity, showing a dialog while it is
        // finishing can throw, so that case is skipped.
        return mContext != null && !(mContext instanceof Activity && ((Activity) mContext).isFinishing());
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On a lookup failure the installed code counts as 0, so any positive server code is
            // treated as newer.
            return 0;
        }
    }
}
