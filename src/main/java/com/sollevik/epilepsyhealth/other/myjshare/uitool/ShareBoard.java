/*
 * Builds a share chooser dialog. Callers create entries with createSnsPlatform, add them with
 * addPlatform, set a listener, then call show. The dialog's list adapter reads the same platforms
 * list, so the index the dialog reports maps straight to the entry clicked. The listener then
 * receives that entry and its keyword.
 */
package com.sollevik.epilepsyhealth.other.myjshare.uitool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板：列出各平台（图标 + 文字），点击后回调平台名并关闭
 */
public class ShareBoard {
    private final Activity activity;
    /**
     * The order of addPlatform calls is the row order and the index the click handler receives.
     */
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener listener;

    public ShareBoard(Activity activity) {
        this.activity = activity;
    }

    /**
     * The index and the grey icon name are stored on the entry but never read by this class.
     */
    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String imgName, String greyName, int index) {
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord;
        p.mKeyword = keyword;
        p.mIcon = imgName;
        p.mGrayIcon = greyName;
        p.mIndex = index;
        return p;
    }

    public void addPlatform(SnsPlatform platform) {
        platforms.add(platform);
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        // With no listener set, a tap only closes the dialog.
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setAdapter(new PlatformAdapter(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes first, then the listener runs.
                        dialog.dismiss();
                        if (listener != null) {
                            SnsPlatform p = platforms.get(which);
                            listener.onclick(p, p.mKeyword);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private class PlatformAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return platforms.size();
        }

        @Override
        public Object getItem(int position) {
            return platforms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is a TextView; otherwise a new one is made.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            SnsPlatform p = platforms.get(position);
            Resources res = activity.getResources();
            String pkg = activity.getPackageName();
            float density = res.getDisplayMetrics().density;
            // 16 dp turned into pixels: at density 2.0 that gives 32 px left and right and 16 px
            // top and bottom.
            int pad = (int) (16 * density);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(16);
            tv.setCompoundDrawablePadding(pad);
            // showWord and imgName are resource names; the raw text / no icon when absent.
            int textId = res.getIdentifier(p.mShowWord, "string", pkg);
            tv.setText(textId != 0 ? res.getString(textId) : p.mShowWord);
            // The name is looked up in mipmap first, then in drawable.
            int imgId = res.getIdentifier(p.mIcon, "mipmap", pkg);
            if (imgId == 0) {
                imgId = res.getIdentifier(p.mIcon, "drawable", pkg);
            }
            Drawable icon = null;
            if (imgId != 0) {
                icon = res.getDrawable(imgId);
                int size = (int) (40 * density);
                // setCompoundDrawables uses the bounds as given, so they must be set. At density
                // 3.0, 40 dp gives a 120 px square.
                icon.setBounds(0, 0, size, size);
            }
            // Passing a null icon clears the icon a recycled row may still carry.
            tv.setCompoundDrawables(icon, null, null, null);
            return tv;
        }
    }
}
