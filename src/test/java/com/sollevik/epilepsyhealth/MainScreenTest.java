/*
 * Exercises MainActivity's first-run privacy dialog, its drawer items (agreement page, settings,
 * update check, exit) and its push-message receiver, mostly against the test server's replies.
 * Each test builds a fresh activity through startMain. drawer fires a navigation item and idles
 * the main looper so click handlers and posted work finish before assertions. sendPush delivers
 * push messages as local broadcasts. pushLog reads their effect back from the log lines written
 * under the app's package tag. texts is shared with MainTabsTest: it reads every TextView under a
 * view after forcing a tall layout.
 */
package com.sollevik.epilepsyhealth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.navigation.NavigationView;
import com.sollevik.epilepsyhealth.db.DatabaseAdapter;
import com.sollevik.epilepsyhealth.retrofit.AppClient;
import com.sollevik.epilepsyhealth.ui.activity.MainActivity;
import com.sollevik.epilepsyhealth.ui.activity.PrivacyAgreementActivity;
import com.sollevik.epilepsyhealth.ui.activity.SettingActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity: first-run dialog, drawer (agreement, settings, update, exit) and push messages. */
public class MainScreenTest extends AppTestBase {
    /**
     * Keyword timestamp reached after an update check. The update tests compare the stored keytime
     * with it to tell whether the keyword table was refreshed.
     */
    static final String KEYTIME = "2024-04-01 10:00:00";
    /**
     * Set by startMain; each call replaces it, so the helpers always act on the newest activity.
     */
    MainActivity main;

    /** Collects the shown texts of a view laid out tall enough for every list row. */
    static String texts(View view) {
        // An exact 1080 by 20000 pixel measure lets a RecyclerView bind far more rows than a
        // screen would, so rows below the normal fold are also read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /**
     * Walks the tree depth first, parent before children, adding one line per TextView. The output
     * order therefore follows view order, and callers can match either substrings or a whole exact
     * string.
     */
    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private void startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void drawer(int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Granted on the application shadow before the update-check drawer item in both update tests.
     */
    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Only messages logged under the app's package tag are returned, one entry per receiver log
     * line, in the order written.
     */
    private List<String> pushLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("com.sollevik.epilepsyhealth")) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Idling after the broadcast lets the registered receiver run before the test reads the log.
     * Null and empty extras are passed through as given.
     */
    private void sendPush(String message, String extras) {
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(MainActivity.KEY_MESSAGE, message).putExtra(MainActivity.KEY_EXTRAS, extras));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void firstRunPrivacyDialogAndAboutMe() throws Exception {
        startMain();
        // On a first start with no accepted agreement, the privacy dialog is the latest dialog,
        // and its refuse button finishes the activity.
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        refused.findViewById(R.id.refuseprivacypolicy_btn).performClick();
        assertTrue(main.isFinishing());
        startMain(); // refusing remembers nothing: the dialog shows again
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(refused, dialog);
        assertTrue(dialog.isShowing());
        // Confirming without the check box ticked keeps the dialog and shows a toast. Only after
        // ticking it does the same button dismiss the dialog.
        dialog.findViewById(R.id.privacypolicy_btn).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("请先阅读用户协议与隐私政策并勾选同意内容", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.agreementCheckBox)).setChecked(true);
        dialog.findViewById(R.id.privacypolicy_btn).performClick();
        assertFalse(dialog.isShowing());
        // Comparing the count of shown dialogs before and after the next start proves that no new
        // dialog appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        startMain(); // accepted: the next start shows no dialog
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // abouttelphone and policy are filled from a reply after start, so the test waits for the
        // first before reading both.
        waitFor(() -> app.getProperty("abouttelphone") != null);
        assertEquals("tel:400-800-1234", app.getProperty("abouttelphone"));
        assertEquals(server.baseUrl() + "page/policy", app.getProperty("policy"));
    }

    @Test
    public void agreementPageThenPushStarts() throws Exception {
        startMain();
        waitFor(() -> app.getProperty("agreement") != null);
        String link = server.baseUrl() + "page/agreement";
        // The nav_editname item starts PrivacyAgreementActivity for request 33, with the stored
        // agreement link as the alink extra.
        drawer(R.id.nav_editname);
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PrivacyAgreementActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(33, started.requestCode);
        assertEquals(link, started.intent.getStringExtra("alink"));
        // The agreement text in the still-open privacy dialog starts the same page with the same
        // link.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreementtv1).performClick();
        assertEquals(link, shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("alink"));

        PrivacyAgreementActivity page = Robolectric.buildActivity(PrivacyAgreementActivity.class, started.intent)
                .setup().get();
        assertEquals("用户协议", page.getToolbarTitle().getText().toString());
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.finish(); // what back does (Robolectric's back press skips the override)
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Handing result OK for request 33 back to MainActivity starts push and requests storage
        // permission, which the next assertions check.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        sendPush("欢迎", null);
        assertEquals(Arrays.asList("MessageReceiver==message : 欢迎\n"), pushLog());
    }

    @Test
    public void settingsSwitchStopsAndResumesPush() throws Exception {
        startMain();
        // Accepting the agreement result first starts push, so the loop's first pass turns a
        // running push off.
        main.onActivityResult(33, Activity.RESULT_OK, null);
        // The first pass (on false) unticks the switch and expects result 101 and push stopped.
        // The second pass ticks it and expects result 100 and push running. Each pass sends one
        // message.
        for (boolean on : new boolean[] {false, true}) {
            drawer(R.id.nav_editpush);
            IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(34, started.requestCode);
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
            Switch push = settings.findViewById(R.id.push_switch);
            assertEquals(!on, push.isChecked());
            push.performClick();
            settings.finish();
            assertEquals(on ? 100 : 101, shadowOf(settings).getResultCode());
            shadowOf(main).receiveResult(started.intent, on ? 100 : 101, null);
            assertEquals(!on, JPushInterface.isPushStopped(app));
            sendPush(on ? "on" : "off", null);
        }
        // the receiver is gone while push is off and back once it is on
        assertEquals(Arrays.asList("MessageReceiver==message : on\n"), pushLog());
    }

    @Test
    public void updateCheckAndKeywords() throws Exception {
        startMain();
        // Kept so the wait below can tell the update dialog apart from the privacy dialog shown at
        // start.
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        grantStorage();
        drawer(R.id.nav_system_update_alt);
        // The keyword refresh and the update dialog both come from replies, so the wait covers
        // both before the dialog is read.
        waitFor(() -> KEYTIME.equals(app.getProperty("keytime"))
                && ShadowAlertDialog.getLatestAlertDialog() != privacy);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件版本更新", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button opens the download page as an ACTION_VIEW intent rather than
        // starting a screen of the app.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "page/download", download.getDataString());
        // The same update check also filled the keyword table, which is read back through
        // queryInfo.
        assertEquals(Arrays.asList("癫痫", "癫痫发作", "癫痫手术"),
                DatabaseAdapter.getIntance(app).queryInfo("dianxian"));
    }

    @Test
    public void keywordTimeRule() throws Exception {
        // requests run at once on the main thread, so each reply is handled by the next idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // With the io scheduler swapped for trampoline, each drawer call below has handled its
        // reply by the time it returns, so no waitFor is needed.
        try {
            startMain();
            grantStorage();
            app.setProperty("checkup", "false");
            DatabaseAdapter db = DatabaseAdapter.getIntance(app);
            app.setProperty("keytime", KEYTIME);
            drawer(R.id.nav_system_update_alt);
            // When the stored keytime equals the server's, the update check leaves the table
            // empty.
            assertTrue("same time: table left alone", db.queryInfo("").isEmpty());
            // A stored "false" and an older time both differ from the server's value. Each pass
            // therefore refreshes the table and stores the server's keytime.
            for (String stored : new String[] {"false", "2023-01-01 00:00:00"}) {
                app.setProperty("keytime", stored);
                drawer(R.id.nav_system_update_alt);
                assertEquals(KEYTIME, app.getProperty("keytime"));
                assertEquals(stored, Arrays.asList("癫痫", "癫痫发作", "癫痫手术"), db.queryInfo("dianxian"));
            }
        } finally {
            // Runs even if an assertion fails, so later tests get the normal io scheduler back.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void networkFailureShowsError() throws Exception {
        // Binds a free loopback port and then closes it, so the API url points at a port where
        // nothing listens and requests fail to connect.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AppClient.API_SERVER_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        socket.close();
        startMain();
        // aboutme and home of MainActivity, home of HomeFragment
        waitFor(() -> ShadowToast.shownToastCount() >= 3);
        assertEquals(main.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        // Exactly three error toasts, one per failed request; a repeated or extra request would
        // raise the count.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void pushMessageIsHandled() throws Exception {
        startMain();
        main.onActivityResult(33, Activity.RESULT_OK, null);
        // A non-empty extras string becomes a second line of the log entry. The empty extras in
        // the next send add no line.
        sendPush("明天复诊", "{\"aid\":\"101\"}");
        sendPush("按时服药", "");
        assertEquals(Arrays.asList("MessageReceiver==message : 明天复诊\nextras : {\"aid\":\"101\"}\n",
                "MessageReceiver==message : 按时服药\n"), pushLog());
    }

    @Test
    public void exitNeedsTwoTapsAndConfirm() throws Exception {
        startMain();
        // A second activity is started so the test can check that confirming exit finishes it as
        // well as MainActivity.
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // The first tap only shows a toast and opens no dialog. The latest dialog stays the
        // privacy one until the second tap.
        drawer(R.id.nav_exit_to_app);
        assertEquals(main.getString(R.string.personal_exitmessage), ShadowToast.getTextOfLatestToast());
        assertEquals(privacy, ShadowAlertDialog.getLatestAlertDialog());
        drawer(R.id.nav_exit_to_app);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(privacy, exit);
        assertEquals("确定要退出应用吗？", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
