// Stand-in for the LuckyWheel view (com.bluehomestudio:luckywheel), which no registry serves:
// draws its items as equal slices and turns to the slot asked for, then tells the listener.
package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class LuckyWheel extends View {
    private final List<WheelItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private OnLuckyWheelReachTheTarget target;

    public LuckyWheel(Context context) {
        super(context);
    }

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addWheelItems(List<WheelItem> wheelItems) {
        items.clear();
        items.addAll(wheelItems);
        invalidate();
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget listener) {
        target = listener;
    }

    /** Turns a few rounds and stops with slot {@code number} (1-based) at the top. */
    public void rotateWheelTo(int number) {
        int count = Math.max(items.size(), 1);
        float slice = 360f / count;
        float end = 360f * 3 + (360f - (number - 1) * slice - slice / 2f);
        setRotation(0f);
        animate().rotation(end).setDuration(3000).withEndAction(() -> {
            if (target != null) target.onReachTarget();
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        bounds.set(0, 0, getWidth(), getHeight());
        float slice = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            // Only each item's color is painted here, and its bitmap and text are ignored, unlike
            // the library's wheel, which draws each item's bitmap inside its slice.
            canvas.drawArc(bounds, -90f + i * slice, slice, true, paint);
        }
    }
}
