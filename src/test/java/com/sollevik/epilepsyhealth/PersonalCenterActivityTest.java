/*
 * Drives PersonalCenterActivity under Robolectric in two states: with no saved login, and after an
 * account is registered and saved as the login. The logged-out test checks the login prompt, that
 * each of the three count labels opens its target and goes up by one from the personalcenter
 * counts that call returns, the menu rows, the update dialog and the two-tap exit. The logged-in
 * test checks the name header, the avatar, renaming and a refused password change. click and
 * tapCount run idle() after each tap, so later assertions come after the screen has reacted.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.ui.activity.AppointmentActivity;
import com.sollevik.epilepsyhealth.ui.activity.ConsultActivity;
import com.sollevik.epilepsyhealth.ui.activity.FeedBackActivity;
import com.sollevik.epilepsyhealth.ui.activity.HeadPicGvActivity;
import com.sollevik.epilepsyhealth.ui.activity.LoginActivity;
import com.sollevik.epilepsyhealth.ui.activity.MycollectActivity;
import com.sollevik.epilepsyhealth.ui.activity.PersonalCenterActivity;
import com.sollevik.epilepsyhealth.ui.view.LoginMyView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalCenterActivityTest extends AccountTestBase {

    /**
     * Taps the view, then calls idle() before returning, so the caller's assertions come after the
     * tap's effects.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps a count: it opens its screen and the count shown goes up by one. */
    private static Intent tapCount(Activity a, int id, String key, String label) throws Exception {
        // Reads the count under key from the personalcenter reply to build the expected label: a
        // count of 5 with "人问过" expects "5人问过" before the tap and "6人问过" after it.
        int before = call("personalcenter").getAsJsonObject("resultvalue").get(key).getAsInt();
        TextView tv = a.findViewById(id);
        // Waits for the label to show the count just read before tapping, so the step from before
        // to before + 1 is measured against the shown starting value.
        waitFor(() -> tv.getText().toString().startsWith(before + label));
        click(a, id);
        // startsWith rather than equals, so any text after the label does not matter.
        waitFor(() -> tv.getText().toString().startsWith((before + 1) + label));
        // Returns the next started intent; tapCount asserts nothing about where the tap led, so
        // each caller checks that.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void loggedOutCountsAndButtons() throws Exception {
        // The phone row's target: the intent's data is checked against this value further down.
        app.setProperty("abouttelphone", "tel:400-800-1234");
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(a);
        // With no saved login a prompt is showing as soon as setup ends; it is kept so the
        // avatar's dialog can later be told apart from it.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The prompt's button is reached through LoginMyView.CustomView; it starts LoginActivity
        // for result with request code 1.
        LoginMyView.CustomView.findViewById(R.id.ortherbtnemil).performClick();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
        // Drops any started intents still queued, so the intents read next come from the taps that
        // follow.
        shadow.clearNextStartedActivities();

        Intent consult = tapCount(a, R.id.personal_ask_tv, "consultnumber", "人问过");
        assertEquals(ConsultActivity.class.getName(), consult.getComponent().getClassName());
        // The consult screen receives its title through the categorygtitle extra.
        assertEquals(a.getString(R.string.free_online_consultation), consult.getStringExtra("categorygtitle"));
        Intent appointment = tapCount(a, R.id.personal_reservation_tv, "appointmentnumber", "人预约");
        assertEquals(AppointmentActivity.class.getName(), appointment.getComponent().getClassName());
        Intent phone = tapCount(a, R.id.personal_booking_tv, "phonenumber", "人拨打");
        // Dialling is an ACTION_VIEW intent on the tel: URI set above, not a screen of the app.
        assertEquals(Intent.ACTION_VIEW, phone.getAction());
        assertEquals("tel:400-800-1234", phone.getDataString());

        // Logged out, the avatar opens a new dialog rather than the first prompt, and it starts no
        // activity.
        click(a, R.id.user_head_img_presonal);
        assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(null, shadow.getNextStartedActivity());
        click(a, R.id.user_collect_id);
        Intent collect = shadow.getNextStartedActivity();
        assertEquals(MycollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(a.getString(R.string.my_collect), collect.getStringExtra("categorygtitle"));
        click(a, R.id.feedback_id);
        assertEquals(FeedBackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        click(a, R.id.user_check_id);
        // The update dialog is checked with waitFor, so the test waits until it appears with that
        // title.
        waitFor(() -> Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().equals("软件版本更新"));

        // Exit takes two taps: the first only shows a toast, and the second shows the confirm
        // dialog.
        click(a, R.id.tcyy_tv);
        assertEquals(a.getString(R.string.personal_exitmessage), ShadowToast.getTextOfLatestToast());
        click(a, R.id.tcyy_tv);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出应用吗？", Shadows.shadowOf(exit).getMessage().toString());
        // Confirming the dialog finishes the activity.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedInHeaderAvatarRenameAndPasswordDialogs() throws Exception {
        // Registers a fresh account and saves it as the login before the activity is built, so the
        // screen starts logged in.
        User user = register("13866660001", "pw6001");
        app.saveLoginInfo(user);
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView name = a.findViewById(R.id.user_name_tv_presonal);
        assertEquals(user.getUname(), name.getText().toString());

        // Logged in, the avatar starts HeadPicGvActivity for result instead of opening a dialog.
        click(a, R.id.user_head_img_presonal);
        ShadowActivity.IntentForResult head = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HeadPicGvActivity.class.getName(), head.intent.getComponent().getClassName());

        click(a, R.id.username_id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.nav_editname), Shadows.shadowOf(dialog).getTitle().toString());
        ((EditText) Shadows.shadowOf(dialog).getView()).setText("个人中心名");
        // The rename dialog's view is a single EditText; the test confirms and then waits until
        // the header shows the new name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "个人中心名".equals(name.getText().toString()));
        // The saved login takes the new name and keeps the same uid.
        assertEquals("个人中心名", app.getLoginInfo().getUname());
        assertEquals(user.getUid(), app.getLoginInfo().getUid());

        click(a, R.id.user_pwd_id);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.nav_lock), Shadows.shadowOf(dialog).getTitle().toString());
        // The password dialog's view holds the old-password field first and the new-password field
        // second.
        LinearLayout fields = (LinearLayout) Shadows.shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText("wrong");
        ((EditText) fields.getChildAt(1)).setText("pw6002");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wrong old password is refused with this toast.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The original password still logs in with 200, so the refused change left the account as
        // it was.
        assertEquals("200", login("13866660001", "pw6001"));
    }
}
