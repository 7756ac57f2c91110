/*
 * Tests the doctor scheduling screen. Each test reaches it through ActivityGoto.style with style
 * "16" from a bare host activity, then reads doctor names from the rendered RecyclerView rows.
 * start() must run first in each test, because it sets the activity and list fields that names(),
 * waitForNames() and drag() read. Expected rosters come from ON_DUTY indexed by weekday(), so the
 * assertions follow the real current date rather than fixed days. The tests cover the day-strip
 * filter, refresh and load-more keeping the chosen day, the refusal of past dates, and the two row
 * buttons that start the booking and consult screens.
 */
package com.sollevik.epilepsyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.ui.activity.AppointmentActivity;
import com.sollevik.epilepsyhealth.ui.activity.AptmtSchedulingActivity;
import com.sollevik.epilepsyhealth.ui.activity.WebViewActivity;
import com.sollevik.epilepsyhealth.ui.adapter.AptmtSchedulingRecycleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Doctor scheduling (ActivityGoto style 16): weekday filter, refresh, load more, date rule, row buttons. */
@Config(qualifiers = "w360dp-h1600dp")
public class AptmtSchedulingActivityTest extends AppTestBase {
    /** Doctors on duty per weekday (0 = Sunday), from data.json's dschedulingdate. */
    private static final String[][] ON_DUTY = {
            {"陈志强"}, {"王建国", "赵丽"}, {"李晓梅", "赵丽"}, {"王建国", "陈志强"},
            {"李晓梅"}, {"王建国", "赵丽"}, {"李晓梅", "赵丽"}};

    /**
     * Set by start(). It is null until then, so every helper below depends on start() having been
     * called first.
     */
    private AptmtSchedulingActivity activity;
    private RecyclerView list;

    /**
     * Goes through ActivityGoto.style instead of building the activity directly, so the intent
     * carries whatever extras that routing adds. The assertion checks that style "16" still routes
     * to this screen.
     */
    private void start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityGoto.style(host, "16", "专家排班", "12");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AptmtSchedulingActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(AptmtSchedulingActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /**
     * Collects names only from rows currently laid out as RecyclerView children. Rows without a
     * name view, such as the extra non-doctor item, are skipped, so the result holds doctors only,
     * in screen order.
     */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.professor_name_tv);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    private void waitForNames(String... expected) {
        // The order matters as well as the set, since List.equals compares element by element.
        waitFor(() -> names().equals(Arrays.asList(expected)));
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) to 0-6 so it can index ON_DUTY;
     * for example, a Wednesday gives 4 - 1 = 3. daysAhead may be negative, as in weekday(-1) for
     * yesterday.
     */
    private static int weekday(int daysAhead) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Drags the refresh layout by dy (down: refresh, up: load more) with real touch events. */
    private void drag(float dy) {
        View layout = activity.findViewById(R.id.swipeRefreshLayout);
        // All events share downTime t, with event times t through t+5, so the layout sees them as
        // one gesture.
        long t = SystemClock.uptimeMillis();
        // A downward drag starts high at y 200 and an upward one low at y 1200, so y + dy stays
        // inside the layout; for example, dy -600 moves from 1200 to 600 in four 150-pixel steps.
        float y = dy > 0 ? 200 : 1200;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Four intermediate moves instead of one jump, so the layout receives continuous motion
        // before the release.
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, y + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    @Test
    public void dayTapFiltersDoctorsAndRefreshAndLoadMoreKeepThatDay() {
        start();
        assertEquals("专家排班", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The first load already shows today's roster, so the screen starts filtered to today, not
        // to all doctors.
        waitForNames(ON_DUTY[weekday(0)]);

        // Child 0 is "全部", child 1 today, child 2 tomorrow.
        ViewGroup calendar = activity.findViewById(R.id.zz_horizontal_calender_view);
        calendar.getChildAt(2).performClick();
        waitForNames(ON_DUTY[weekday(1)]);

        drag(600);
        // The refresh is confirmed by its toast text before the list is checked again.
        waitFor(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
        waitForNames(ON_DUTY[weekday(1)]);

        // Clears the recorded toasts so only toasts from the load-more gesture count in the next
        // wait.
        ShadowToast.reset();
        drag(-600);
        waitFor(() -> "加载完成".equals(ShadowToast.getTextOfLatestToast()));
        // After load-more the count is the same day's doctors plus the one non-doctor item, hence
        // length + 1. The names check then shows that no doctor was appended twice.
        waitFor(() -> list.getAdapter().getItemCount() == ON_DUTY[weekday(1)].length + 1);
        assertEquals(Arrays.asList(ON_DUTY[weekday(1)]), names());

        // "全部": every doctor, once each.
        calendar.getChildAt(0).performClick();
        waitForNames("王建国", "李晓梅", "陈志强", "赵丽");
    }

    @Test
    public void pastDatesAreRefusedAndClearTheList() {
        start();
        waitForNames(ON_DUTY[weekday(0)]);
        // Cast to the concrete adapter so the test can construct its inner listener directly,
        // which acts as a tap on a day.
        AptmtSchedulingRecycleAdapter adapter = (AptmtSchedulingRecycleAdapter) list.getAdapter();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -1);
        // The calendar reports months 1-based, as the stand-in view does.
        adapter.new MyOnclickListener(true, past.get(Calendar.YEAR), past.get(Calendar.MONTH) + 1,
                past.get(Calendar.DAY_OF_MONTH), weekday(-1));
        // Yesterday is before today, so the list empties and a refusal toast appears. The item
        // count of 1 is the non-doctor item that remains.
        waitFor(() -> names().isEmpty());
        assertEquals("只能预约今天及以后的日期", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.getItemCount());
        // A day picked before any listener is set is ignored.
        new AptmtSchedulingRecycleAdapter(activity).new MyOnclickListener(true, 2030, 1, 1, 2);
    }

    @Test
    public void doctorRowOpensBookingAndConsultPage() {
        start();
        waitFor(() -> !names().isEmpty());
        // Child 1 is taken as the first doctor row, since child 0 is the item that carries no name
        // view.
        View row = list.getChildAt(1);
        row.findViewById(R.id.calendar_tv).performClick();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("预约挂号", booking.getStringExtra("categorygtitle"));

        row.findViewById(R.id.business_consulting_ll).performClick();
        Intent consult = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), consult.getComponent().getClassName());
        // The message argument prints the actual link if the check fails. Only the prefix is
        // checked, so anything after the consult path is not compared.
        assertTrue(consult.getStringExtra("alink"), consult.getStringExtra("alink").startsWith(server.baseUrl() + "page/consult"));
    }
}
