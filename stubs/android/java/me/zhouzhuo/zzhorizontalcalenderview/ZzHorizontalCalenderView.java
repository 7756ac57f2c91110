/*
 * Each of the seven day cells is built once in the constructor from the device clock, so the row
 * keeps the week it was created in. The 全部 cell gets no click handler here. A tap recolours only
 * the tapped day and resets the previous one to dark grey on transparent.
 */
package me.zhouzhuo.zzhorizontalcalenderview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the horizontal calendar library view: a row with an "全部" (all) TextView, from
 * getAlltv(), followed by the seven days from today. Tapping a day highlights it and calls
 * OnDaySelectedListener.onSelected(isChange, year, month, day, week), month 1-based and
 * week 0 = Sunday ... 6 = Saturday; isChange is false when the day was already selected.
 */
public class ZzHorizontalCalenderView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFFA69CFF;

    public interface OnDaySelectedListener {
        void onSelected(boolean isChange, int year, int month, int day, int week);
    }

    private final TextView alltv;
    private TextView selectedDay;
    private OnDaySelectedListener listener;

    public ZzHorizontalCalenderView(Context context) {
        this(context, null);
    }

    public ZzHorizontalCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        alltv = cell("全部");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            final TextView dayTv = cell("周" + WEEK_NAMES[week] + "\n" + day);
            dayTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChange = selectedDay != dayTv;
                    if (selectedDay != null) {
                        selectedDay.setBackgroundColor(Color.TRANSPARENT);
                        selectedDay.setTextColor(Color.DKGRAY);
                    }
                    selectedDay = dayTv;
                    dayTv.setBackgroundColor(SELECTED_COLOR);
                    dayTv.setTextColor(Color.WHITE);
                    if (listener != null) {
                        listener.onSelected(isChange, year, month, day, week);
                    }
                }
            });
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setPadding(0, pad, 0, pad);
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public TextView getAlltv() {
        return alltv;
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }
}
