/*
 * Checks the city picker launched by ActivityGoto.style with style "11". The picker must be
 * started for result with request code 2, list its cities in pinyin order, and return the tapped
 * city in its result intent. Items are read through the adapter, so every entry counts, not only
 * the visible rows.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.ui.activity.CityListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** City picker (ActivityGoto style 11, request code 2). */
public class CityListActivityTest extends AppTestBase {

    @Test
    public void citiesSortedByPinyinAndTapReturnsCity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityGoto.style(host, "11", "选择城市", "11");
        // Uses the for-result variant because the request code has to be checked as well as the
        // target class.
        IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        assertEquals(CityListActivity.class.getName(), request.intent.getComponent().getClassName());

        CityListActivity activity = Robolectric.buildActivity(CityListActivity.class, request.intent).setup().get();
        ListView list = activity.findViewById(R.id.city_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        // 重庆 sorts as chongqing, not zhongqing.
        assertEquals(Arrays.asList("#北京", "安徽", "澳门", "北京", "重庆", "福建", "甘肃", "广东"), names.subList(0, 8));
        // The first eight entries begin with a '#'-prefixed item ahead of the alphabetical run,
        // and this checks the final entry.
        assertEquals("浙江", names.get(names.size() - 1));

        // The index is looked up by name so the tap follows whatever position the sort produced.
        int chongqing = names.indexOf("重庆");
        shadowOf(list).performItemClick(chongqing);
        // One tap both finishes the picker and sets RESULT_OK with the city under the "city"
        // extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("重庆", shadowOf(activity).getResultIntent().getStringExtra("city"));
    }
}
