/*
 * Drives RegisterActivity under Robolectric against the test server. One test requests a code,
 * registers with it and logs in with the new account. The other goes through the form's local
 * checks, counting their toasts, and then through two refusals the server gives. The verification
 * code is read from server.sentCode, because the reply to the code request does not carry it.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sollevik.epilepsyhealth.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AccountTestBase {

    /**
     * Writes all five fields in form order: phone, code, name, password, confirmation; an empty
     * string leaves that field blank.
     */
    private static void fill(RegisterActivity a, String phone, String code, String name, String pwd, String pwd2) {
        ((EditText) a.findViewById(R.id.register_telphone_edit_id)).setText(phone);
        ((EditText) a.findViewById(R.id.register_code_edit_id)).setText(code);
        ((EditText) a.findViewById(R.id.register_username_edit_id)).setText(name);
        ((EditText) a.findViewById(R.id.register_pwd_edit_id)).setText(pwd);
        ((EditText) a.findViewById(R.id.register_sure_pwd_edit_id)).setText(pwd2);
    }

    private static void click(RegisterActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void codeFromTheServerThenRegisterThenLogIn() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText code = a.findViewById(R.id.register_code_edit_id);
        ((EditText) a.findViewById(R.id.register_telphone_edit_id)).setText("19822220001");
        click(a, R.id.getCode_Btn_id);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code has been sent, the button stays disabled.
        assertFalse(a.findViewById(R.id.getCode_Btn_id).isEnabled());
        assertEquals("", code.getText().toString()); // the code comes by SMS, not in the reply

        // Uses the code the server recorded for this phone, in place of the one the SMS would
        // carry.
        fill(a, "19822220001", server.sentCode("19822220001"), "小林", "pw2001", "pw2001");
        // Picks the female option, which comes back below as usex 女 in the login reply.
        click(a, R.id.femaleiv);
        click(a, R.id.register_success_btn_id);
        // A successful registration closes the screen.
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200", login("19822220001", "pw2001"));
        assertEquals("女", call("login?utelphone=19822220001&upwd=pw2001").getAsJsonObject("resultvalue")
                .getAsJsonObject("user").get("usex").getAsString());
    }

    @Test
    public void formRulesAndServerRefusals() throws Exception {
        register("13822220002", "pw2002");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText code = a.findViewById(R.id.register_code_edit_id);
        // Two numbers the screen rejects before contacting the server: 12822220003 and the
        // twelve-digit 138222200031.
        fill(a, "12822220003", "", "", "", "");
        click(a, R.id.getCode_Btn_id);
        assertEquals(a.getString(R.string.telephone_number_illega), ShadowToast.getTextOfLatestToast());
        fill(a, "138222200031", "", "", "", "");
        click(a, R.id.getCode_Btn_id);
        // Each rejection shows a toast, which makes two, and the button stays enabled because no
        // code went out.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(a.findViewById(R.id.getCode_Btn_id).isEnabled());
        // Each row leaves a different one of the five fields empty, and every row gives the same
        // cannot-be-empty toast.
        String[][] forms = {
                {"", "123456", "n", "p", "p"}, {"13822220003", "", "n", "p", "p"}, {"13822220003", "123456", "", "p", "p"},
                {"13822220003", "123456", "n", "", "p"}, {"13822220003", "123456", "n", "p", ""}};
        for (String[] f : forms) {
            fill(a, f[0], f[1], f[2], f[3], f[4]);
            click(a, R.id.register_success_btn_id);
            assertEquals(a.getString(R.string.register_content_cannot_empty), ShadowToast.getTextOfLatestToast());
        }
        fill(a, "13822220003", "123456", "n", "p1", "p2");
        click(a, R.id.register_success_btn_id);
        assertEquals(a.getString(R.string.register_password_nosame), ShadowToast.getTextOfLatestToast());
        // settle() runs before the count: 2 phone toasts, 5 empty-field toasts and 1 mismatch
        // toast make 8.
        settle();
        assertEquals(8, ShadowToast.shownToastCount());

        // no code was sent to this phone
        fill(a, "13822220003", "123456", "n", "p", "p");
        click(a, R.id.register_success_btn_id);
        // This refusal comes from the server, so the test waits for the toast instead of asserting
        // at once.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // the phone already has an account
        fill(a, "13822220002", "", "n", "p", "p");
        click(a, R.id.getCode_Btn_id);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the code field empty.
        assertEquals("", code.getText().toString());
        assertFalse(a.isFinishing());
        // The refused attempts created no account, so this login gives 201 instead of the 200 a
        // successful login gives.
        assertEquals("201", login("13822220003", "p"));
    }
}
