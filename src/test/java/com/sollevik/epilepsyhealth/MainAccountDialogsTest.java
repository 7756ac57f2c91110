/*
 * Drives MainActivity's drawer against the test server. A registered user is saved as login info,
 * the header name is tapped to rename, and then the nav_lock item is used twice to change the
 * password: first with a wrong old password, then with the right one. latestDialog checks the
 * newest AlertDialog by its title string. confirm taps that dialog's positive button and idles, so
 * the request and its reply run before results are read. Each change is checked in three places:
 * the on-screen name, the stored login info and a fresh login to the server.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's drawer: rename by tapping the header name, change password by nav_lock. */
public class MainAccountDialogsTest extends AccountTestBase {

    /**
     * Fails unless the newest dialog's title matches titleId. A step that opened no dialog, or a
     * different one, therefore stops the test here instead of typing into the wrong view.
     */
    private static AlertDialog latestDialog(MainActivity a, int titleId) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(titleId), Shadows.shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void renameAndChangePasswordReachServerAndLoginInfo() throws Exception {
        // Saving the registered user as login info before building the activity is what fills the
        // header name that the next lines read.
        User user = register("13844440001", "pw4001");
        app.saveLoginInfo(user);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = a.findViewById(R.id.home_sidebar_name_tv);
        assertEquals(user.getUname(), name.getText().toString());

        name.performClick();
        AlertDialog dialog = latestDialog(a, R.string.nav_editname);
        ((EditText) Shadows.shadowOf(dialog).getView()).setText("新昵称");
        confirm(dialog);
        waitFor(() -> "新昵称".equals(app.getLoginInfo().getUname()));
        assertEquals("新昵称", name.getText().toString());
        assertEquals(user.getUid(), app.getLoginInfo().getUid());
        // Asking the server directly shows the new name was stored there, not only in the local
        // login info.
        assertEquals("新昵称", call("login?utelphone=13844440001&upwd=pw4001").getAsJsonObject("resultvalue")
                .getAsJsonObject("user").get("uname").getAsString());

        NavigationView nav = a.findViewById(R.id.nav_view);
        // The wrong pair must run first. The check inside the loop expects the old password still
        // stored, which holds only while the correct pair has not yet run.
        String[][] tries = {{"wrong", "pw4002"}, {"pw4001", "pw4002"}};
        for (String[] t : tries) {
            nav.getMenu().performIdentifierAction(R.id.nav_lock, 0);
            dialog = latestDialog(a, R.string.nav_lock);
            // The password dialog's view is a LinearLayout whose first child takes the old
            // password and whose second takes the new one.
            LinearLayout fields = (LinearLayout) Shadows.shadowOf(dialog).getView();
            ((EditText) fields.getChildAt(0)).setText(t[0]);
            ((EditText) fields.getChildAt(1)).setText(t[1]);
            confirm(dialog);
            if (t[0].equals("wrong")) {
                waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals("pw4001", app.getLoginInfo().getUpwd());
            }
        }
        waitFor(() -> "pw4002".equals(app.getLoginInfo().getUpwd()));
        assertEquals("新昵称", app.getLoginInfo().getUname());
        // A successful login with the new password proves the change reached the server.
        assertEquals("200", login("13844440001", "pw4002"));
    }
}
