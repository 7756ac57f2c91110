package com.sollevik.epilepsyhealth;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollevik.epilepsyhealth.bean.User;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** Account screens: users made or checked straight on the server. */
public abstract class AccountTestBase extends AppTestBase {
    /** A GET to the server as the app sends it; returns the reply. */
    protected static JsonObject call(String query) throws Exception {
        // The query is appended unencoded, so phone numbers and passwords must already be
        // URL-safe.
        URL url = new URL(server.baseUrl() + query);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Resultcode of a login on the server. */
    protected static String login(String phone, String pwd) throws Exception {
        return call("login?utelphone=" + phone + "&upwd=" + pwd).get("resultcode").getAsString();
    }

    /** Registers a user on the server and returns it as the login screen would store it. */
    protected static User register(String phone, String pwd) throws Exception {
        // getcode comes first so that sentCode has a code for this phone.
        call("getcode?isregister=1&utelphone=" + phone);
        String code = server.sentCode(phone);
        call("register?utelphone=" + phone + "&upwd=" + pwd + "&uname=u" + phone + "&ucode=" + code);
        // Logs in again to read the uid, uname and uface the server assigned, since the register
        // reply is not used.
        JsonObject u = call("login?utelphone=" + phone + "&upwd=" + pwd).getAsJsonObject("resultvalue")
                .getAsJsonObject("user");
        User user = new User();
        user.setUid(u.get("uid").getAsString());
        user.setUname(u.get("uname").getAsString());
        user.setUface(u.get("uface").getAsString());
        user.setUtelphone(phone);
        user.setUpwd(pwd);
        return user;
    }

    /** Gives a request that should not have been sent time to answer, then runs the main looper. */
    protected static void settle() throws InterruptedException {
        // Fixed wait: a check that nothing happened cannot poll for a condition, so it waits long
        // enough for a stray reply to arrive.
        Thread.sleep(400);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs only what is already queued on the main looper, without waiting for network replies.
     */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
