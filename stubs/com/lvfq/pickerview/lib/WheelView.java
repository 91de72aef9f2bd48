// Stand-in for the picker library's WheelView (no registry here serves it): draws the items around
// the current one; dragging up or down moves the current item.
package com.lvfq.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private int current;
    private boolean cyclic;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setInitPosition(int position) {
        current = position;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** In sp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public int getCurrentItem() {
        return current;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize((int) (itemHeight() * 5), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = adapter == null ? 0 : adapter.items.size();
        for (int i = -2; i <= 2; i++) {
            int k = current + i;
            if (cyclic && n > 0) k = Math.floorMod(k, n);
            if (k < 0 || k >= n) continue;
            paint.setColor(i == 0 ? 0xFF222222 : 0xFFAAAAAA);
            canvas.drawText(String.valueOf(adapter.items.get(k)), getWidth() / 2f,
                    getHeight() / 2f + i * itemHeight() + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) lastY = event.getY();
        // The current item moves only by whole rows while the finger drags, with no fling or
        // settling scroll, both of which the library's WheelView has.
        int steps = (int) ((lastY - event.getY()) / itemHeight());
        if (steps != 0 && adapter != null && adapter.items.size() > 0) {
            int n = adapter.items.size();
            current = cyclic ? Math.floorMod(current + steps, n) : Math.max(0, Math.min(n - 1, current + steps));
            lastY -= steps * itemHeight();
            invalidate();
        }
        return true;
    }
}
