/*
 * Carousel whose only child is one adapter page. setSelection wraps any position into range, asks
 * the adapter for the page view (offering the current child for reuse) and updates the linked
 * indicator. A horizontal drag past the touch slop turns the page when the finger lifts, and
 * startAutoFlowTimer advances one page every timeSpan ms on the main thread. The timer is paused
 * while the view is detached and started again when it is reattached.
 */
package com.sollevik.epilepsyhealth.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 轮播图：一次显示适配器的一页，左右滑动翻页，并每隔 timeSpan 自动翻到下一页
 */
public class MyViewFlow extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private Adapter adapter;
    private CircleFlowIndicator indicator;
    /**
     * 0 means no cap; a positive value limits the page count below the adapter's count.
     */
    private int sideBuffer;
    private long timeSpan = 3000;
    private int current;
    private boolean autoFlow;
    private float downX;

    private final Runnable flowRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable posts itself again, so paging goes on until removeCallbacks, and each
            // run wraps past the last page.
            setSelection(current + 1);
            handler.postDelayed(this, timeSpan);
        }
    };

    public MyViewFlow(Context context) {
        this(context, null);
    }

    public MyViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        setSelection(0);
    }

    /** 实际图片数量：翻过最后一张回到第一张 */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setCurrent(current);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    private int pageCount() {
        int count = adapter == null ? 0 : adapter.getCount();
        // With sideBuffer 5 and an adapter that reports 1000 items, the pages cycle through 0 to
        // 4.
        return sideBuffer > 0 ? Math.min(sideBuffer, count) : count;
    }

    public void setSelection(int position) {
        int count = pageCount();
        if (count == 0) {
            removeAllViews();
            return;
        }
        // The double modulo keeps negatives in range: with 5 pages, -1 becomes 4 and 7 becomes 2.
        current = (position % count + count) % count;
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        View page = adapter.getView(current, old, this);
        // The child is replaced only when the adapter returns a different view; a reused view
        // stays attached.
        if (page != old) {
            removeAllViews();
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            indicator.setCurrent(current);
        }
    }

    public void startAutoFlowTimer() {
        autoFlow = true;
        // Removing first stops repeated calls from stacking timers.
        handler.removeCallbacks(flowRunnable);
        handler.postDelayed(flowRunnable, timeSpan);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFlow) {
            startAutoFlowTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flowRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            // A horizontal drag is a swipe: take it from the page (and the list around us).
            getParent().requestDisallowInterceptTouchEvent(true);
            // Returning true sends the rest of the gesture to onTouchEvent; downX set on the
            // earlier DOWN stays valid there.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // A negative dx is a leftward swipe, which shows the next page; restarting the timer
            // gives a full timeSpan before the next automatic turn.
            if (Math.abs(dx) > touchSlop) {
                setSelection(dx < 0 ? current + 1 : current - 1);
                if (autoFlow) {
                    startAutoFlowTimer();
                }
            }
        }
        return true;
    }
}
