/*
 * Drives the appointment, consultation and phone-call routes from the home screen, the personal
 * center and the doctor list. Each test checks the started intent's target class and title extra,
 * and the URL each WebView screen loads from the test server. started() takes the next started
 * intent and asserts its class, so each click is followed by exactly one started() call before the
 * next click. The personal center's call button depends on a number stored in app properties, so
 * it is clicked both before and after MainActivity has loaded. Another test turns the network off
 * and on to check the consult screen's offline view.
 */
package com.sollevik.epilepsyhealth;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.ui.activity.AppointmentActivity;
import com.sollevik.epilepsyhealth.ui.activity.ConsultActivity;
import com.sollevik.epilepsyhealth.ui.activity.MainActivity;
import com.sollevik.epilepsyhealth.ui.activity.PersonalCenterActivity;
import com.sollevik.epilepsyhealth.ui.activity.ProfessorListScActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Appointment (style 15), consultation (style 14) and call-phone (style 10) routes. */
public class ConsultAppointmentTest extends AppTestBase {

    /**
     * Robolectric's getNextStartedActivity consumes the intent, so a second call for the same
     * click returns null and the assertion throws.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen with that intent and waits for its WebView to load a page. */
    private static String loadedUrl(Class<? extends Activity> cls, Intent intent) {
        // The activity is built with the intent the click produced, so it reads the same extras.
        // The wait is needed because the loaded URL is not set yet right after setup.
        WebView webview = Robolectric.buildActivity(cls, intent).setup().get().findViewById(R.id.webview);
        waitFor(() -> shadowOf(webview).getLastLoadedUrl() != null);
        return shadowOf(webview).getLastLoadedUrl();
    }

    @Test
    public void homeShortcutsLoadAppointmentAndConsultPagesAndPhoneCallsAboutNumber() throws Exception {
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // No number stored yet: the phone button opens nothing.
        center.findViewById(R.id.personal_booking_tv).performClick();
        // Null means no activity was started at all.
        assertNull(shadowOf(center).getNextStartedActivity());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the shortcut view and the stored phone number, because the later steps
        // need each of them.
        waitFor(() -> main.findViewById(R.id.appointment_sptv) != null
                && app.getProperty("abouttelphone") != null);

        main.findViewById(R.id.appointment_sptv).performClick();
        Intent appointment = started(main, AppointmentActivity.class);
        assertEquals("预约挂号", appointment.getStringExtra("categorygtitle"));
        assertEquals(server.baseUrl() + "page/appointment", loadedUrl(AppointmentActivity.class, appointment));

        main.findViewById(R.id.consult_sptv).performClick();
        Intent consult = started(main, ConsultActivity.class);
        assertEquals("在线咨询", consult.getStringExtra("categorygtitle"));
        assertEquals(server.baseUrl() + CONSULT_PAGE, loadedUrl(ConsultActivity.class, consult));

        // The about-me number MainActivity stored is dialled by the personal center's phone button.
        center.findViewById(R.id.personal_booking_tv).performClick();
        Intent call = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    /**
     * Query values are URL-encoded as UTF-8, so the expected string matches the encoded form the
     * consult page URL is expected to carry.
     */
    private static final String CONSULT_PAGE = "page/consult?city=" + URLEncoder.encode("北京", UTF_8)
            + "&diseasetype=" + URLEncoder.encode("癫痫", UTF_8);

    @Test
    public void consultOpenedOfflineLoadsOnceTheNetworkIsBack() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Saved so the same network info can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network puts the screen into its offline state, showing the retry view
        // instead of the WebView.
        shadowOf(cm).setActiveNetworkInfo(null);
        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class).setup().get();
        WebView webview = consult.findViewById(R.id.webview);
        View nonetwork = consult.findViewById(R.id.nonetwork_tv);
        assertEquals(View.VISIBLE, nonetwork.getVisibility());
        nonetwork.performClick(); // still offline: nothing to show yet
        assertEquals(View.GONE, webview.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, the same retry view reloads the page, hides itself and shows the
        // WebView.
        nonetwork.performClick();
        waitFor(() -> (server.baseUrl() + CONSULT_PAGE).equals(shadowOf(webview).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, webview.getVisibility());
        assertEquals(View.GONE, nonetwork.getVisibility());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webview.getSettings().getMixedContentMode());
    }

    @Test
    public void doctorRowButtonsOpenConsultAndBooking() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Style "5" routes to the doctor list. started() both checks that routing and supplies the
        // intent the list screen is built from.
        ActivityGoto.style(host, "5", "名医推荐", "5");
        ProfessorListScActivity doctors = Robolectric.buildActivity(ProfessorListScActivity.class,
                started(host, ProfessorListScActivity.class)).setup().get();
        // Waits for a consult button to exist, which only happens once the rows have loaded.
        // findViewById then returns the first matching row's button.
        waitFor(() -> doctors.findViewById(R.id.professor_item_consult) != null);

        doctors.findViewById(R.id.professor_item_consult).performClick();
        // Each row button passes its own title extra, which tells the two destinations apart.
        assertEquals("神经内科在线问诊", started(doctors, ConsultActivity.class).getStringExtra("categorygtitle"));
        doctors.findViewById(R.id.professor_item_booking).performClick();
        assertEquals("神经内科免费挂号", started(doctors, AppointmentActivity.class).getStringExtra("categorygtitle"));
    }
}
