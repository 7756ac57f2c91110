package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the SHSwipeRefresh library layout: wraps its one list child (declared in XML).
 * Dragging down while the child is at its top reveals a header text; dragging up while the child
 * is at its end reveals the footer view (setFooterView). While dragging, the listener's pull-state
 * callbacks get the pull percent of the trigger distance and NOT_OVER_TRIGGER_POINT or
 * OVER_TRIGGER_POINT. Releasing past the trigger reports START, keeps the header/footer shown and
 * calls onRefresh/onLoading until finishRefresh/finishLoadmore; releasing short of it springs back.
 */
public class SHSwipeRefreshLayout extends ViewGroup {
    public static final int NOT_OVER_TRIGGER_POINT = 1;
    public static final int OVER_TRIGGER_POINT = 2;
    public static final int START = 3;

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    private final TextView headerView;
    private View footerView;
    private View contentView;
    private SHSOnRefreshListener listener;
    private final int touchSlop;
    private final int minTrigger;
    private int mode = IDLE;
    private float downX, downY, startY;
    private float offset;

    public SHSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = Math.round(50 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setMinHeight(minTrigger);
        headerView.setText("下拉刷新");
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setMinHeight(minTrigger);
        footer.setText("上拉加载");
        setFooterView(footer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                break;
            }
        }
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    public void setFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOffset(offset);
    }

    public void setRefreshViewText(String text) {
        headerView.setText(text);
    }

    public void finishRefresh() {
        if (mode == REFRESHING) {
            mode = IDLE;
            setOffset(0);
        }
    }

    public void finishLoadmore() {
        if (mode == LOADING) {
            mode = IDLE;
            setOffset(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, exactWidth, free);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return mode == IDLE && startPull(ev.getX() - downX, ev.getY() - downY, ev.getY());
            default:
                return mode == PULL_DOWN || mode == PULL_UP;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == IDLE && !startPull(ev.getX() - downX, ev.getY() - downY, ev.getY())) {
                    return true;
                }
                if (mode == PULL_DOWN || mode == PULL_UP) {
                    float pulled = (ev.getY() - startY) / 2;
                    setOffset(mode == PULL_DOWN ? Math.max(0, pulled) : Math.min(0, pulled));
                    pullStateChanged(percent(), percent() >= 1 ? OVER_TRIGGER_POINT : NOT_OVER_TRIGGER_POINT);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    /** Starts a pull when the drag is vertical and the list cannot scroll further that way. */
    private boolean startPull(float dx, float dy, float y) {
        if (contentView == null || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && !contentView.canScrollVertically(-1)) {
            mode = PULL_DOWN;
        } else if (dy < 0 && !contentView.canScrollVertically(1)) {
            mode = PULL_UP;
        } else {
            return false;
        }
        startY = y;
        return true;
    }

    private void release() {
        boolean over = percent() >= 1;
        if (mode == PULL_DOWN && over) {
            mode = REFRESHING;
            setOffset(trigger());
            pullStateChanged(1, START);
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (mode == PULL_UP && over) {
            mode = LOADING;
            setOffset(-trigger());
            pullStateChanged(1, START);
            if (listener != null) {
                listener.onLoading();
            }
        } else if (mode == PULL_DOWN || mode == PULL_UP) {
            mode = IDLE;
            setOffset(0);
        }
    }

    /** The pull distance that triggers: the header's or footer's height, at least 50dp. */
    private int trigger() {
        View view = mode == PULL_DOWN || mode == REFRESHING ? headerView : footerView;
        return Math.max(minTrigger, view.getMeasuredHeight());
    }

    private float percent() {
        return Math.abs(offset) / trigger();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    /** Reports the pull state to the callback of the current direction. */
    private void pullStateChanged(float percent, int state) {
        if (listener == null) {
            return;
        }
        if (mode == PULL_DOWN || mode == REFRESHING) {
            listener.onRefreshPulStateChange(percent, state);
        } else {
            listener.onLoadmorePullStateChange(percent, state);
        }
    }
}
