/*
 * Walks MainActivity's bottom tabs and the screens reached from them, checking the list contents
 * built from the test server's replies. tab selects a bottom item and waits until the matching
 * fragment's recyclerView has an adapter. texts, shared from MainScreenTest, then reads every row
 * after a tall layout. The find-tab test opens each category row in turn, builds the screen its
 * intent names, and checks the toolbar, the tab titles and the list content. activityGotoRoutes
 * calls ActivityGoto.style directly for further style codes. One test builds the two list adapters
 * by hand to see which item styles produce visible rows.
 */
package com.sollevik.epilepsyhealth;

import static com.sollevik.epilepsyhealth.MainScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.ArticleItem;
import com.sollevik.epilepsyhealth.mvp.other.BaseActivity;
import com.sollevik.epilepsyhealth.ui.activity.AppointmentActivity;
import com.sollevik.epilepsyhealth.ui.activity.AptmtSchedulingActivity;
import com.sollevik.epilepsyhealth.ui.activity.CityListActivity;
import com.sollevik.epilepsyhealth.ui.activity.ConsultActivity;
import com.sollevik.epilepsyhealth.ui.activity.MainActivity;
import com.sollevik.epilepsyhealth.ui.activity.PersonalCenterActivity;
import com.sollevik.epilepsyhealth.ui.activity.PrivacyAgreementActivity;
import com.sollevik.epilepsyhealth.ui.activity.SearchThingActivity;
import com.sollevik.epilepsyhealth.ui.activity.VideoRoomActivity;
import com.sollevik.epilepsyhealth.ui.adapter.ArticleRecycleAdapter;
import com.sollevik.epilepsyhealth.ui.adapter.ComplexRecycleAdapter;
import com.sollevik.epilepsyhealth.ui.fragment.ConsultFragment;
import com.sollevik.epilepsyhealth.ui.fragment.FindFragment;
import com.sollevik.epilepsyhealth.ui.fragment.HomeFragment;
import com.sollevik.epilepsyhealth.ui.fragment.PersonalVideoFragment;
import com.sollevik.epilepsyhealth.ui.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The five tabs of MainActivity, the category screens FindFragment opens, and ActivityGoto's routes. */
public class MainTabsTest extends AppTestBase {

    /** Starts MainActivity, picks a bottom tab and waits for that tab's list. */
    private RecyclerView tab(MainActivity main, int itemId, Class<? extends Fragment> fragment) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // A one-element array lets the lambda store the found list, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a fragment of the requested class that already has a view counts. The
                // search repeats on every poll, so a view created late is still found.
                if (fragment.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // Waiting for the adapter, not only the view, means the fragment has set up its list
            // before the caller reads it.
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /** Taps row i of the category list (laid out again first: the window may have shrunk it). */
    private static android.widget.TextView click(RecyclerView list, int i) {
        // Called for its layout side effect: it binds row i, so findViewHolderForAdapterPosition
        // does not return null.
        texts(list);
        // Each category row's item view is itself a TextView, so its text is the category title.
        android.widget.TextView row = (android.widget.TextView) list.findViewHolderForAdapterPosition(i).itemView;
        row.performClick();
        return row;
    }

    private MainActivity startMain() throws Exception {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeTabShowsHomeReply() throws Exception {
        RecyclerView list = tab(startMain(), R.id.navigation_home, HomeFragment.class);
        assertEquals(2 + 5, list.getAdapter().getItemCount()); // banner, header, category 1's articles
        String shown = texts(list);
        assertTrue(shown, shown.contains("癫痫常识"));
        assertTrue(shown, shown.contains("什么是癫痫？一文读懂癫痫基本知识"));
        assertTrue(shown, shown.contains("癫痫能治愈吗？专家这样说"));
    }

    /** Simple names of the tab fragments in the container that are shown. */
    private static List<String> shownTabs(MainActivity main) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the R.id.fragment container are tab fragments, and hidden ones
            // were added but are not selected.
            if (f.getId() == R.id.fragment && !f.isHidden()) {
                shown.add(f.getClass().getSimpleName());
            }
        }
        return shown;
    }

    @Test
    public void recreatedMainShowsTheSameTabOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.navigation_find, FindFragment.class);
        // recreate rebuilds the activity from its saved state, as after a configuration change, so
        // the fragment manager restores the fragments it held.
        MainActivity main = controller.recreate().get();
        // After recreation only the previously selected tab shows, with no second copy on top of
        // it.
        assertEquals(Arrays.asList("FindFragment"), shownTabs(main));
        tab(main, R.id.navigation_home, HomeFragment.class);
        assertEquals(Arrays.asList("HomeFragment"), shownTabs(main));
        // Exactly two fragments in the container, find and home, means recreation reused the
        // restored find fragment instead of adding another.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment).count());
    }

    @Test
    public void rowsOfAnUnknownStyleStayEmpty() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ArticleItem> items = new ArrayList<>();
        // Of styles 0, 6 and 42, only style 6 yields text in both adapters. Rows for 0 and 42 hold
        // no TextView at all, since even an empty one would add a line to the output.
        for (int style : new int[] {0, 6, 42}) {
            ArticleItem item = new ArticleItem();
            item.setAstyle(style);
            item.setAtitle("样式" + style);
            items.add(item);
        }
        ArticleRecycleAdapter articles = new ArticleRecycleAdapter(host);
        // ArticleRecycleAdapter takes a second string along with the items, while
        // ComplexRecycleAdapter takes the items alone.
        articles.addDatas(items, "测试");
        ComplexRecycleAdapter complex = new ComplexRecycleAdapter(host);
        complex.addDatas(items);
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(articles, complex)) {
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host));
            list.setAdapter(adapter);
            assertEquals("样式6\n", texts(list));
        }
    }

    @Test
    public void recommendTabShowsMixedList() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = tab(main, R.id.navigation_recommend, RecommendFragment.class);
        assertEquals("推荐", main.getToolbarTitle().getText().toString());
        // The recommend list mixes item kinds; one video title and one hospital name are checked
        // below.
        assertEquals(14, list.getAdapter().getItemCount());
        String shown = texts(list);
        assertTrue(shown, shown.contains("视频：认识脑电图检查") && shown.contains("北京天坛医院"));
    }

    @Test
    public void consultTabShowsDoctors() throws Exception {
        RecyclerView list = tab(startMain(), R.id.navigation_consulting, ConsultFragment.class);
        String shown = texts(list);
        assertTrue(shown, shown.contains("王建国") && shown.contains("赵丽"));
    }

    @Test
    public void videoTabOpensVideoRoom() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = tab(main, R.id.navigation_personal, PersonalVideoFragment.class);
        assertTrue(texts(list).contains("视频：病友分享抗癫痫十年经历"));
        // The click goes to the video_rl area of the first row, not the row itself, and starts
        // VideoRoomActivity with aid and title extras.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_rl).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("aid"));
        assertEquals("视频详情", intent.getStringExtra("categorytitle"));
        VideoRoomActivity room = Robolectric.buildActivity(VideoRoomActivity.class, intent).setup().get();
        assertEquals("视频详情", room.getToolbarTitle().getText().toString());
        // The room's title comes from the detail reply for that aid, not from the list row, so the
        // test waits for it to arrive.
        waitFor(() -> "视频：癫痫发作怎么办".contentEquals(
                ((android.widget.TextView) room.findViewById(R.id.video_title_tv)).getText()));
    }

    @Test
    public void findTabOpensEachCategoryScreen() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = tab(main, R.id.navigation_find, FindFragment.class);
        // row of data.json's categories: screen, tabs ("" when none), a title its list shows
        String[][] expected = {
                {"ArticleListActivity", "", "什么是癫痫？一文读懂癫痫基本知识"},
                {"ArticleListScActivity", "发作急救,日常护理", "癫痫患者如何安全出行"},
                {"VideoListSubclassActivity", "科普视频,病友分享", "视频：病友分享抗癫痫十年经历"},
                {"ArticleListActivity", "", "抗癫痫药物的规范使用"},
                {"ProfessorListScActivity", "神经内科,神经外科", "陈志强"},
                {"ArticleListActivity", "", "儿童癫痫的早期信号"},
                {"ArticleListActivity", "", "睡眠不足会诱发癫痫发作吗"},
                {"HospitalListScActivity", "北京,上海", "上海华山医院"},
                {"ComplexListActivity", "", "视频：癫痫发作怎么办"},
                {"ComplexListScActivity", "热门,最新", "癫痫能治愈吗？专家这样说"}};
        // Expected categorygstyle of each row in order. Styles 0, 2, 4 and 6 all lead to
        // ArticleListActivity in the table above.
        String[] styles = {"0", "1", "3", "2", "5", "4", "6", "7", "8", "9"};
        for (int i = 0; i < expected.length; i++) {
            String title = click(list, i).getText().toString();
            Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(title, "com.sollevik.epilepsyhealth.ui.activity." + expected[i][0],
                    intent.getComponent().getClassName());
            assertEquals(title, intent.getStringExtra("categorygtitle"));
            // Category ids run from 1 to 10 in row order, so row i carries id i + 1.
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("categorygid"));
            assertEquals(styles[i], intent.getStringExtra("categorygstyle"));
            @SuppressWarnings("unchecked")
            Class<? extends BaseActivity> screenClass =
                    (Class<? extends BaseActivity>) Class.forName(intent.getComponent().getClassName());
            BaseActivity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
            assertEquals(title, screen.getToolbarTitle().getText().toString());
            RecyclerView rows = screen.findViewById(R.id.recyclerView);
            // Each screen loads its rows after setup, so the test waits for at least one row
            // before reading tabs and text.
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            TabLayout tabs = screen.findViewById(R.id.tabLayout);
            StringBuilder tabTitles = new StringBuilder();
            // Screens without a tabLayout leave tabTitles empty, which matches the blank second
            // column.
            for (int t = 0; tabs != null && t < tabs.getTabCount(); t++) {
                tabTitles.append(t > 0 ? "," : "").append(tabs.getTabAt(t).getText());
            }
            assertEquals(title, expected[i][1], tabTitles.toString());
            if (tabs != null) { // the second tab shows its own sub-category
                tabs.getTabAt(1).select();
            }
            String shown = texts(rows);
            assertTrue(title + ": " + shown, shown.contains(expected[i][2]));
        }
        // city picker and doctor scheduling rows
        click(list, 10);
        // The row after the ten categories opens the city picker for request 2, and the row after
        // that opens doctor scheduling.
        IntentForResult city = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), city.intent.getComponent().getClassName());
        assertEquals(2, city.requestCode);
        click(list, 11);
        assertEquals(AptmtSchedulingActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void activityGotoRoutes() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Class<?>[] screens = {PersonalCenterActivity.class, SearchThingActivity.class, ConsultActivity.class,
                AppointmentActivity.class, AptmtSchedulingActivity.class};
        // Styles 12 to 16 map in order to the five screens. Each is started for a result, with the
        // title, id and style passed through unchanged as extras.
        for (int style = 12; style <= 16; style++) {
            ActivityGoto.style(from, String.valueOf(style), "标题" + style, "g" + style);
            Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
            assertEquals(screens[style - 12].getName(), intent.getComponent().getClassName());
            assertEquals("标题" + style, intent.getStringExtra("categorygtitle"));
            assertEquals("g" + style, intent.getStringExtra("categorygid"));
            assertEquals(String.valueOf(style), intent.getStringExtra("categorygstyle"));
        }
        // 10 dials the about-me phone, 17-20 open their page for request 33; each needs its property
        String[][] routes = {{"10", "abouttelphone", null}, {"17", "companyaddress", null},
                {"18", "agreement", "用户协议"}, {"19", "policy", "隐私政策"}, {"20", "treatypolicy", "用户协议与隐私政策须知"}};
        // Each route is tried first with its property unset, when nothing starts, and then again
        // after the property holds a link.
        for (String[] route : routes) {
            ActivityGoto.style(from, route[0], "", "");
            assertNull(route[1], shadowOf(from).getNextStartedActivityForResult());
            String link = server.baseUrl() + "page/" + route[1];
            app.setProperty(route[1], link);
            ActivityGoto.style(from, route[0], "", "");
            IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            // Style 10 starts an ACTION_VIEW intent on the link instead of a page. The others open
            // PrivacyAgreementActivity with the fixed title from the table, which is null for
            // companyaddress.
            if (route[0].equals("10")) {
                assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
                assertEquals(link, started.intent.getDataString());
                continue;
            }
            assertEquals(PrivacyAgreementActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(33, started.requestCode);
            assertEquals(link, started.intent.getStringExtra("alink"));
            assertEquals(route[2], started.intent.getStringExtra("categorygtitle"));
        }
    }
}
