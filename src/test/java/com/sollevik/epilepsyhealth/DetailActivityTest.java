/*
 * Exercises the article detail screen, opened with the same extras a list row supplies. It covers
 * like, collect, comment and share, plus the page's link, key and permission handling. Likes are
 * checked against the test server's islike endpoint, keyed by uid when logged in and by the stored
 * appid otherwise. Collections are checked in the locally stored "collect" object, keyed by
 * article id and category title together. The reopen checks open fresh activities, since what a
 * page shows on open comes from the server or the stored list. tap() idles the main looper after
 * each click so posted work has run before the assertions.
 */
package com.sollevik.epilepsyhealth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.like.LikeButton;
import com.sollevik.epilepsyhealth.bean.MyCollect;
import com.sollevik.epilepsyhealth.bean.MycollectList;
import com.sollevik.epilepsyhealth.bean.User;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.activity.LoginActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Article detail: like, collect, comment and share, as a list row opens it. */
public class DetailActivityTest extends AppTestBase {

    /** The extras ComplexRecycleAdapter puts when a row is tapped. */
    private DetailActivity open(String aid, String category) {
        // Extras are derived from aid, so title, image and link differ per article. categorygtitle
        // is the category that collect entries store as their type.
        Intent intent = new Intent(app, DetailActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("atitle", "文章" + aid);
        intent.putExtra("adesc", "摘要" + aid);
        intent.putExtra("aphoto", server.baseUrl() + "img/a" + aid + ".png");
        intent.putExtra("alink", server.baseUrl() + "page/article?aid=" + aid);
        intent.putExtra("categorygtitle", category);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static void tap(DetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the tasks the click posted to the main thread, so toasts and button state
        // can be asserted right after the call.
        shadowOf(getMainLooper()).idle();
    }

    private static boolean liked(DetailActivity activity, int id) {
        // Used for both the like and the collect buttons, since both are LikeButtons.
        return ((LikeButton) activity.findViewById(id)).isLiked();
    }

    private static String get(String url) {
        // Reads the server directly over HTTP, bypassing the app, to see the stored state. Any
        // failure is rethrown unchecked so the lambdas passed to waitFor can call this.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean serverLikes(String aid, String uid, String appid) {
        // A plain substring test on the reply: it is true only when the reply contains the quoted
        // string "true".
        return get(server.baseUrl() + "islike?aid=" + aid + "&uid=" + uid + "&appid=" + appid).contains("\"true\"");
    }

    private List<MyCollect> collectList() {
        // The first tap's entry is read right after tap() returns, so the list has to be saved
        // during the click itself.
        return ((MycollectList) app.readObject("collect")).getMyCollect();
    }

    @Test
    public void likeTogglesOnServerByUidOrAppid() {
        // A fixed appid makes the logged-out like key predictable.
        app.setProperty("appid", "like-test-device");
        // Logged out: the like is kept under the device's appid.
        DetailActivity loggedOut = open("108", "推荐详情");
        tap(loggedOut, R.id.praise_page);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> serverLikes("108", "", "like-test-device") && liked(loggedOut, R.id.praise_page));

        // Logged in: under the uid. Reopened, the page shows it; a second tap takes it back.
        User user = new User();
        user.setUid("1001");
        app.saveLoginInfo(user);
        // A new screen opened after login, so it reads the uid rather than the logged-out state.
        tap(open("108", "推荐详情"), R.id.praise_page);
        waitFor(() -> serverLikes("108", "1001", "like-test-device"));
        DetailActivity loggedIn = open("108", "推荐详情");
        waitFor(() -> liked(loggedIn, R.id.praise_page));
        tap(loggedIn, R.id.praise_page);
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !serverLikes("108", "1001", "like-test-device") && !liked(loggedIn, R.id.praise_page));
        // The logged-out like stored under the appid alone survives removing the uid's like, so
        // the two keys are separate records.
        assertTrue(serverLikes("108", "", "like-test-device"));
    }

    @Test
    public void collectListKeepsEachAidPerCategory() {
        DetailActivity first = open("110", "饮食详情");
        // Starts uncollected, so the test relies on no entry yet existing for this aid and
        // category.
        assertFalse(liked(first, R.id.collect_page));
        tap(first, R.id.collect_page);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        MyCollect saved = collectList().get(0);
        assertEquals("110", saved.getId());
        assertEquals("文章110", saved.getTitle());
        assertEquals("饮食详情", saved.getType());
        assertEquals(server.baseUrl() + "page/article?aid=110", saved.getLink());

        // The same aid under another category is a separate entry; so is another article.
        DetailActivity other = open("110", "搜索详情");
        assertFalse(liked(other, R.id.collect_page));
        tap(other, R.id.collect_page);
        tap(open("111", "饮食详情"), R.id.collect_page);
        // The three entries are (110, first category), (110, second category) and (111, first
        // category).
        assertEquals(3, collectList().size());

        // Reopened, the second is shown collected; un-collecting removes only that entry.
        DetailActivity back = open("110", "搜索详情");
        assertTrue(liked(back, R.id.collect_page));
        tap(back, R.id.collect_page);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        List<MyCollect> left = collectList();
        // Only the (110, second category) entry is removed, and the other two keep their order.
        assertEquals(2, left.size());
        assertEquals("110", left.get(0).getId());
        assertEquals("饮食详情", left.get(0).getType());
        assertEquals("111", left.get(1).getId());
        assertTrue(liked(open("110", "饮食详情"), R.id.collect_page));
        assertFalse(liked(open("110", "搜索详情"), R.id.collect_page));
    }

    @Test
    public void commentNeedsLoginThenReachesServerAndReloadsPage() {
        DetailActivity activity = open("109", "推荐详情");
        // Logged out: the login prompt, whose button opens LoginActivity.
        tap(activity, R.id.comment_page);
        // A logged-out tap on comment shows a dialog instead of the input box.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.ortherbtnemil).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        User user = new User();
        user.setUid("1001");
        app.saveLoginInfo(user);
        View box = activity.findViewById(R.id.comment_write_bg_id);
        // The same activity, now logged in, still has the box hidden until comment is tapped
        // again, so login state is read at tap time.
        assertEquals(View.GONE, box.getVisibility());
        tap(activity, R.id.comment_page);
        assertEquals(View.VISIBLE, box.getVisibility());
        tap(activity, R.id.submit_comment_id);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        // The user followed a link in the page; the reply to the comment reloads the article.
        WebView web = activity.findViewById(R.id.wb_content);
        String alink = server.baseUrl() + "page/article?aid=109";
        // Following a link in the page changes what the WebView shows. The wait below then
        // requires the reload to go to the article's alink, not to the followed page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "page/agreement");
        ((EditText) activity.findViewById(R.id.comment_write_edittext_bg_id)).setText("按时服药很重要");
        tap(activity, R.id.submit_comment_id);
        waitFor(() -> alink.equals(shadowOf(web).getLastLoadedUrl()));
        // The server's rendered article contains the new comment right after the test user's name.
        assertTrue(get(alink).contains("测试用户：</b>按时服药很重要"));
    }

    @Test
    public void pageKeysPhoneLinksAndPermissionRequests() {
        // No appid yet: each page asks for the phone permission itself, not through an earlier page.
        DetailActivity first = open("107", "推荐详情");
        assertNotNull(shadowOf(first).getLastRequestedPermission());
        // Finished so that the second open is a separate activity, whose own permission request is
        // then checked.
        first.finish();
        DetailActivity page = open("107", "推荐详情");
        assertNotNull(shadowOf(page).getLastRequestedPermission());

        WebView web = page.findViewById(R.id.wb_content);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // A tel: link on a device with no dialer does nothing.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:400-800-1234"));
        // A volume key leaves the page open; back closes it.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareOpensBoardAndCompletes() {
        // Granted before opening, so no storage permission is pending when share is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        DetailActivity activity = open("106", "推荐详情");
        tap(activity, R.id.share_page);
        // First share: the storage reminder, then the board of platforms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The board lists four platforms. Item 3 is checked by its label, and item 2 is clicked to
        // complete the share.
        assertEquals(4, board.getListView().getAdapter().getCount());
        assertEquals("QQ空间", ((TextView) board.getListView().getAdapter().getView(3, null, null)).getText().toString());
        shadowOf(board).clickOnItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
