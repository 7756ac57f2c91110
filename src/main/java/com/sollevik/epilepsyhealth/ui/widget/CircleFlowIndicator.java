/*
 * Draws count circles in a row centred in the view, filling the one at index current and stroking
 * the rest. setCircleCount sets the count and a preferred width and goes back to the first dot;
 * setCurrent moves the filled dot, as MyViewFlow does on each page change.
 */
package com.sollevik.epilepsyhealth.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图的小圆点，当前页的圆点为实心
 */
public class CircleFlowIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int width;
    private int count;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4dp in pixels, the stroke is a third of it and the wanted height is four
        // radii: at density 2 that is 8 px, about 2.67 px and 32 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 3);
    }

    /** width: 指示器宽度（wrap_content 时使用），count: 圆点数量 */
    public void setCircleCount(int width, int count) {
        this.width = width;
        this.count = count;
        current = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int page) {
        current = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (radius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = radius * 3;
        // Centres the row: with 3 dots and radius 8 the gap is 24, so on a view 200 px wide the
        // first centre is at (200 - 48) / 2 = 76.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}
