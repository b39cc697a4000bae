// Stand-in for com.asksira.loopingviewpager.LoopingViewPager from the LoopingViewPager library,
// which is not available here. A ViewPager (the app's adapters do the looping themselves) that
// tells an IndicatorPageChangeListener which page is the more visible one while swiping, and that
// can turn pages by itself when the layout sets app:autoScroll="true" (every app:interval ms,
// 5000 by default), paused and resumed with pauseAutoScroll/resumeAutoScroll.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface IndicatorPageChangeListener {
        /** position is the page becoming selected, progress how far (0 to 1). */
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    private final boolean autoScroll;
    private final int interval;
    private boolean autoScrollPaused;
    private IndicatorPageChangeListener indicatorPageChangeListener;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            scheduleNextPage();
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoScroll = attrs != null && attrs.getAttributeBooleanValue(APP_NS, "autoScroll", false);
        interval = attrs == null ? 5000 : attrs.getAttributeIntValue(APP_NS, "interval", 5000);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorPageChangeListener == null) {
                    return;
                }
                if (positionOffset > 0.5f) {
                    indicatorPageChangeListener.onIndicatorProgress(position + 1, positionOffset);
                } else {
                    indicatorPageChangeListener.onIndicatorProgress(position, 1f - positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorPageChangeListener != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(position);
                }
            }
        });
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorPageChangeListener = listener;
    }

    public void pauseAutoScroll() {
        autoScrollPaused = true;
        removeCallbacks(nextPage);
    }

    public void resumeAutoScroll() {
        autoScrollPaused = false;
        scheduleNextPage();
    }

    /** pauseAutoScroll under the decompiled name the app's tutorial screen calls. */
    public void w() {
        pauseAutoScroll();
    }

    /** resumeAutoScroll under the decompiled name the app's tutorial screen calls. */
    public void x() {
        resumeAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!autoScrollPaused) {
            scheduleNextPage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void scheduleNextPage() {
        removeCallbacks(nextPage);
        if (autoScroll && !autoScrollPaused) {
            postDelayed(nextPage, interval);
        }
    }
}
