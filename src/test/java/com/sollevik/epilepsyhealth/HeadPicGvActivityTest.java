/*
 * Checks the avatar picker for a logged-in user. Once the grid has loaded its six images from the
 * server, tapping one must finish the screen with RESULT_OK, replace only the face URL in the
 * stored login info, and change the face the server returns on the next login.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.sollevik.epilepsyhealth.bean.UheadImgList;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.ui.activity.HeadPicGvActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class HeadPicGvActivityTest extends AccountTestBase {

    @Test
    public void tappedAvatarIsStoredOnServerAndInLoginInfo() throws Exception {
        User user = register("13855550001", "pw5001");
        app.saveLoginInfo(user);
        HeadPicGvActivity a = Robolectric.buildActivity(HeadPicGvActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.head_gv_pic);
        // Both the adapter's presence and its size are waited for, since the grid is empty until
        // the image list arrives.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);

        String url = ((UheadImgList) grid.getAdapter().getItem(2)).getImgurl();
        assertTrue(url.endsWith("img/head3.png"));
        // performItemClick with a real item view runs the grid's click listener as a user tap
        // would, with position and id both 2.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        waitFor(a::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        User stored = app.getLoginInfo();
        assertEquals(url, stored.getUface());
        assertEquals(user.getUid(), stored.getUid());
        assertEquals(user.getUname(), stored.getUname());
        // The stored password and other fields are unchanged, so only uface was replaced.
        assertEquals("pw5001", stored.getUpwd());
        // The server's login reply is read at resultvalue.user.uface.
        assertEquals(url, call("login?utelphone=13855550001&upwd=pw5001").getAsJsonObject("resultvalue")
                .getAsJsonObject("user").get("uface").getAsString());
    }
}
