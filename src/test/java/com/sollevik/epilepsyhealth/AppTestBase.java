package com.sollevik.epilepsyhealth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.db.DatabaseAdapter;
import com.sollevik.epilepsyhealth.retrofit.AppClient;
import com.sollevik.epilepsyhealth.ui.activity.MainActivity;
import com.sollevik.epilepsyhealth.ui.activity.PersonalCenterActivity;
import com.sollevik.epilepsyhealth.ui.adapter.PermissionAdapter;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * Starts the API server stand-in once on a free loopback port and points the app at it. One
 * process has one application, but each test gets a new one: the app's static references are
 * pointed at it and the singletons bound to an earlier test's context are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    protected MyApplication app;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose. The field is static, so later tests in the same class
            // loader reuse this server.
            server = ApiServer.start(0);
        }
        AppClient.API_SERVER_URL = server.baseUrl();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        MainActivity.appContext = app;
        PersonalCenterActivity.appContext = app;
        ActivityGoto.appContext = app;
        for (Class<?> c : new Class<?>[] {PermissionAdapter.class, DatabaseAdapter.class,
                LocalBroadcastManager.class}) {
            // These names must match the private fields of those classes. A rename makes
            // getDeclaredField throw, and every test then fails in setup.
            Field f = c.getDeclaredField(c == LocalBroadcastManager.class ? "mInstance" : "instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ButterKnife re-enables clicks from a main-looper post that an earlier test may not have run.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper until the condition holds (replies arrive from a background thread). */
    public static void waitFor(BooleanSupplier condition) {
        // A 10s limit, polled every 20ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted replies are delivered before the check, so a condition met by them is seen
            // without another sleep.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with an AssertionError at the deadline instead of hanging the test.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is wrapped so callers need not declare InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }
}
