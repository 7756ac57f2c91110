/*
 * Tests the login screen against accounts registered on the test server. open() fills the phone
 * and password fields, and submit() clicks the button and idles the looper. The agreement checkbox
 * must be ticked before a request goes out. A successful login stores the server's user together
 * with the typed phone and password and finishes with RESULT_OK. Local checks and server refusals
 * leave the stored user without a uid.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AccountTestBase {

    private LoginActivity open(String phone, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_telphone_edit_id)).setText(phone);
        ((EditText) activity.findViewById(R.id.user_pwd_edit_id)).setText(pwd);
        return activity;
    }

    private static void submit(Activity activity) {
        activity.findViewById(R.id.login_sumbit_btn_id).performClick();
        idle();
    }

    @Test
    public void logInStoresTheUserAndReturnsOk() throws Exception {
        User user = register("13811110001", "pw0001");
        LoginActivity activity = open("13811110001", "pw0001");
        // The checkbox starts unticked, so one click ticks it.
        activity.findViewById(R.id.agreementCheckBox).performClick();
        submit(activity);
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        User stored = app.getLoginInfo();
        assertEquals(user.getUid(), stored.getUid());
        assertEquals(user.getUname(), stored.getUname());
        assertEquals(user.getUface(), stored.getUface());
        assertEquals("13811110001", stored.getUtelphone());
        assertEquals("pw0001", stored.getUpwd());
        // The welcome toast ends with the user's name.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(user.getUname()));
    }

    @Test
    public void agreementPhoneAndPasswordAreCheckedBeforeSendingAndRefusalsShown() throws Exception {
        register("13811110002", "pw0002");
        LoginActivity activity = open("13811110002", "pw0002");
        submit(activity);
        assertEquals("请先阅读用户协议与隐私政策并勾选同意内容", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.agreementCheckBox).performClick();
        EditText phone = activity.findViewById(R.id.login_telphone_edit_id);
        EditText pwd = activity.findViewById(R.id.user_pwd_edit_id);
        // Empty, eleven digits with a different leading digit pair, and ten digits: each is
        // refused with the same message.
        for (String bad : new String[]{"", "12811110002", "1381111000"}) {
            phone.setText(bad);
            submit(activity);
            assertEquals(activity.getString(R.string.telephone_number_illega), ShadowToast.getTextOfLatestToast());
        }
        phone.setText("13811110002");
        pwd.setText("");
        submit(activity);
        assertEquals(activity.getString(R.string.pwd_no_null), ShadowToast.getTextOfLatestToast());
        settle();
        // Five toasts: the agreement one, three phone ones and the password one. Settling first
        // lets any reply toast arrive, so the count shows no request was sent.
        assertEquals(5, ShadowToast.shownToastCount());
        assertNull(app.getLoginInfo().getUid());

        pwd.setText("wrong");
        submit(activity);
        // A wrong password for a registered phone and an unregistered phone each get a server
        // refusal toast, and the screen stays open.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13811119999");
        submit(activity);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(app.getLoginInfo().getUid());
    }
}
