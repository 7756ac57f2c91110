/*
 * Tests password recovery end to end against the test server. It requests a code for a registered
 * phone, types the code the server recorded as sent, moves on to the reset screen, sets a new
 * password and confirms it by logging in. The phone and code are also stored in the app properties
 * "telphone" and "code", which are checked once the find screen finishes. The second test covers a
 * malformed phone refused before any request, an unregistered phone and a wrong code. None of
 * these stores the properties or starts the reset screen.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.sollevik.epilepsyhealth.ui.activity.FindPwdActivity;
import com.sollevik.epilepsyhealth.ui.activity.ResetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class FindPwdActivityTest extends AccountTestBase {

    /**
     * Idles after the click so posted work runs before the next assertion.
     */
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void codeMatchesThenNewPasswordLogsIn() throws Exception {
        register("13833330001", "old3001");
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        EditText code = find.findViewById(R.id.find_code_edit_id);
        ((EditText) find.findViewById(R.id.find_telphone_edit_id)).setText("13833330001");
        click(find, R.id.getCode_Btn_id);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code reaches only the phone (by SMS), not the reply: its owner types it.
        assertEquals("", code.getText().toString());
        // The raw getcode reply is searched for the code the server recorded as sent.
        assertFalse(call("getcode?utelphone=13833330001").toString().contains(server.sentCode("13833330001")));
        code.setText(server.sentCode("13833330001"));
        click(find, R.id.findpwd_success_btn_id);
        waitFor(find::isFinishing);

        Intent next = Shadows.shadowOf(find).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13833330001", app.getProperty("telphone"));
        assertEquals(code.getText().toString(), app.getProperty("code"));

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        click(reset, R.id.resetpwd_sumbit_btn_id);
        // An empty new password is refused locally, before any request is made.
        assertEquals(reset.getString(R.string.pwd_no_null), ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.resetpwd_new_pwd_edit_id)).setText("new3001");
        click(reset, R.id.resetpwd_sumbit_btn_id);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Login results are compared as strings: "200" for the new password and "201" for the old
        // one, which is now rejected.
        assertEquals("200", login("13833330001", "new3001"));
        assertEquals("201", login("13833330001", "old3001"));
    }

    @Test
    public void badPhoneUnknownPhoneAndWrongCode() throws Exception {
        register("13833330002", "pw3002");
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        EditText phone = find.findViewById(R.id.find_telphone_edit_id);
        EditText code = find.findViewById(R.id.find_code_edit_id);
        // Ten digits, one short of the registered number. The next value has twelve digits.
        phone.setText("1383333000");
        click(find, R.id.getCode_Btn_id);
        assertEquals(find.getString(R.string.telephone_number_illega), ShadowToast.getTextOfLatestToast());
        phone.setText("138333300021");
        click(find, R.id.getCode_Btn_id);
        // After settling there are exactly two toasts, so neither malformed number got a reply
        // toast from the server.
        settle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(find.getString(R.string.telephone_number_illega), ShadowToast.getTextOfLatestToast());

        phone.setText("13833339999");
        click(find, R.id.getCode_Btn_id);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // An unregistered phone gets no code filled in.
        assertEquals("", code.getText().toString());

        phone.setText("13833330002");
        code.setText("999999");
        click(find, R.id.findpwd_success_btn_id);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find.isFinishing());
        assertNull(Shadows.shadowOf(find).getNextStartedActivity());
        // Nothing is stored when the code is refused.
        assertNull(app.getProperty("telphone"));
    }
}
