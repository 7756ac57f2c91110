/*
 * Checks MycollectActivity, which lists the collection saved under the key collect and opens an
 * article from a row. open starts the activity with a title extra, and item builds one saved entry
 * whose fields all derive from its id. With nothing saved, the screen shows a toast and sets no
 * adapter. Once a two-entry list is saved, a second start shows both rows, and tapping the second
 * passes that entry's fields on to DetailActivity.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevik.epilepsyhealth.bean.MyCollect;
import com.sollevik.epilepsyhealth.bean.MycollectList;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.activity.MycollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My collection: the saved "collect" list, a row opens its article. */
public class MycollectActivityTest extends AppTestBase {

    /** As PersonalCenterActivity's "my collection" item starts it. */
    private MycollectActivity open() {
        Intent intent = new Intent(app, MycollectActivity.class);
        intent.putExtra("categorygtitle", "我的收藏");
        // The saved list is read when the activity is set up, so open must be called again after
        // saving for new entries to show.
        return Robolectric.buildActivity(MycollectActivity.class, intent).setup().get();
    }

    private static MyCollect item(String id, String title, String type) {
        MyCollect c = new MyCollect();
        c.setId(id);
        c.setTitle(title);
        c.setContent("摘要" + id);
        // Image and link are only compared as strings, so each is made distinct by its id.
        c.setImg("http://127.0.0.1:1/img/a" + id + ".png");
        c.setType(type);
        c.setLink("http://127.0.0.1:1/page/article?aid=" + id);
        return c;
    }

    @Test
    public void listsSavedCollectAndRowOpensDetail() {
        MycollectActivity empty = open();
        assertEquals("暂无收藏", ShadowToast.getTextOfLatestToast());
        // With no saved list, no adapter is set at all, rather than an empty one.
        assertNull(((ListView) empty.findViewById(R.id.mycollect)).getAdapter());

        // The list as DetailActivity saves it when the collect button is tapped.
        MycollectList saved = new MycollectList();
        saved.setMyCollect(item("105", "癫痫患者的饮食建议", "饮食详情"));
        saved.setMyCollect(item("110", "生酮饮食治疗难治性癫痫", "搜索详情"));
        app.saveObject(saved, "collect");

        MycollectActivity activity = open();
        assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ListView list = activity.findViewById(R.id.mycollect);
        assertEquals(2, list.getAdapter().getCount());
        // getView at position 1 binds the second saved entry, which checks both the order and the
        // field mapping.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("生酮饮食治疗难治性癫痫", ((TextView) row.findViewById(R.id.mycollect_title_tv)).getText().toString());
        assertEquals("搜索详情", ((TextView) row.findViewById(R.id.mycollect_type_tv)).getText().toString());

        // The click at position 1 must start DetailActivity carrying every field of that entry,
        // with its type passed as categorygtitle.
        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("110", next.getStringExtra("aid"));
        assertEquals("生酮饮食治疗难治性癫痫", next.getStringExtra("atitle"));
        assertEquals("摘要110", next.getStringExtra("adesc"));
        assertEquals("http://127.0.0.1:1/img/a110.png", next.getStringExtra("aphoto"));
        assertEquals("http://127.0.0.1:1/page/article?aid=110", next.getStringExtra("alink"));
        assertEquals("搜索详情", next.getStringExtra("categorygtitle"));
    }
}
