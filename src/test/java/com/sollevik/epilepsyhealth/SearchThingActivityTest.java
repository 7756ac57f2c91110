/*
 * Fills the keyword table with six entries, opens the search screen with its usual extras and
 * checks each step of a search. Typed pinyin filters the suggestions, picking one lists the
 * server's matches, and a match opens DetailActivity with its id, title and link. Emptying the box
 * then turns the action into closing the screen.
 */
package com.sollevik.epilepsyhealth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.db.DatabaseAdapter;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.activity.SearchThingActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search: pinyin suggestions from the keyword table, results from submitkey, a result opens the article. */
public class SearchThingActivityTest extends AppTestBase {

    @Test
    public void pinyinSuggestsKeywordsAndResultOpensDetail() {
        // The storage permissions are granted before the database or the activity is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The keyword table as MainActivity.addkeywords fills it from the keyword reply.
        DatabaseAdapter db = DatabaseAdapter.getIntance(RuntimeEnvironment.getApplication());
        // Clears earlier rows, so the suggestion count below depends only on these six keywords.
        db.deleteAll();
        // Of these six, "dianx" is expected to match the three that start with 癫痫 and to miss
        // 抗癫痫药物, 儿童癫痫 and 急救.
        db.inserInfo(Arrays.asList("癫痫", "癫痫发作", "抗癫痫药物", "儿童癫痫", "癫痫手术", "急救"));

        // Started as ActivityGoto.style(activity, "13", "搜索", "") starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchThingActivity.class);
        intent.putExtra("categorygtitle", "搜索");
        intent.putExtra("categorygid", "");
        intent.putExtra("categorygstyle", "13");
        SearchThingActivity activity = Robolectric.buildActivity(SearchThingActivity.class, intent).setup().get();
        TextView operate = activity.findViewById(R.id.operate_tv);
        ListView suggestions = activity.findViewById(R.id.auto_list);

        ((EditText) activity.findViewById(R.id.input_edit)).setText("dianx");
        // With text in the box the action reads 搜索; once the box is emptied the same view closes
        // the screen, as the end of the test shows.
        assertEquals("搜索", operate.getText().toString());
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(3, suggestions.getAdapter().getCount());
        assertEquals("癫痫", suggestions.getAdapter().getItem(0));
        assertEquals("癫痫发作", suggestions.getAdapter().getItem(1));
        assertEquals("癫痫手术", suggestions.getAdapter().getItem(2));

        // Picking a suggestion submits it; the server's matches are listed.
        suggestions.performItemClick(null, 1, 1);
        assertEquals(View.GONE, suggestions.getVisibility());
        RecyclerView results = activity.findViewById(R.id.seek_recyclerView);
        // Waits for the server's three matches, the first of which is article 102.
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, results.getVisibility());

        RecyclerView.ViewHolder row = results.findViewHolderForAdapterPosition(0);
        assertEquals("癫痫发作时的正确急救方法",
                ((TextView) row.itemView.findViewById(R.id.home_required_title_tv1)).getText().toString());
        row.itemView.findViewById(R.id.home_required_article_card1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The article id, the detail title 搜索详情 and a link built from the server's base URL are
        // passed as extras.
        assertEquals("102", next.getStringExtra("aid"));
        assertEquals("搜索详情", next.getStringExtra("categorygtitle"));
        assertEquals(server.baseUrl() + "page/article?aid=102", next.getStringExtra("alink"));

        // Emptied, the action turns back to cancel and closes the screen.
        ((EditText) activity.findViewById(R.id.input_edit)).setText("");
        // Emptying the text also empties the suggestion list.
        assertEquals(0, suggestions.getAdapter().getCount());
        operate.performClick();
        // Runs the main looper so that the finish triggered by the tap has happened before the
        // check.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
