// Replacement of the auto image slider library's slider view, which no registry serves.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows one slide of its adapter at a time, with a dot for each slide, and once started moves to
 * the next slide by itself every scroll time. Directions: 0 forward, 1 backward, 2 back and forth.
 */
public class SliderView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter adapter;
    private int position, step = 1, direction, scrollTimeInSec = 3;
    private int selectedColor = Color.WHITE, unselectedColor = Color.GRAY;
    private boolean cycling;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                if (direction == 2 && (position + step < 0 || position + step >= count)) {
                    step = -step;
                }
                step = direction == 0 ? 1 : direction == 1 ? -1 : step;
                showPage(((position + step) % count + count) % count);
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        showPage(0);
    }

    public SliderViewAdapter getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    void showPage(int page) {
        // Holds one slide view, made anew for each page, while the library's slider keeps its
        // slides in a pager that the user can swipe.
        removeAllViews();
        int count = adapter.getCount();
        position = count == 0 ? 0 : Math.min(page, count - 1);
        if (count > 0) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
        invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        // The only type, NONE, moves the indicator at once, as dispatchDraw does.
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The only transform, SIMPLETRANSFORMATION, swaps the slides with no effect, as showPage does.
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        if (!cycling) {
            cycling = true;
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        // The dots have a fixed 4dp radius and 12dp spacing at the bottom centre, while the
        // library's indicator takes its radius, padding and gravity from setters and attributes.
        float radius = 4 * getResources().getDisplayMetrics().density;
        float x = (getWidth() - (count - 1) * radius * 3) / 2, y = getHeight() - radius * 3;
        for (int i = 0; i < count; i++, x += radius * 3) {
            dotPaint.setColor(i == position ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, dotPaint);
        }
    }
}
