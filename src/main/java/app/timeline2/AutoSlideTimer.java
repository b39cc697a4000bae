/*
 * Counts down once and, when it finishes, moves the timeline's slide banner pager one page
 * forward. The fragment decides when to start it. onFinish reads the fragment's isPaused flag, the
 * slide holder from its banner adapter and the current list of its slide adapter, and it may call
 * pauseReloadTimer instead of advancing.
 */
package app.timeline2;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.TimelineSlideLayoutBinding;
import logging.Logger2;

import kotlin.NoWhenBranchMatchedException;

public final class AutoSlideTimer extends CountDownTimer {

    public final TimeLineFragment fragment;

    public AutoSlideTimer(TimeLineFragment fragment, long j) {
        // The second argument is a tick interval of 1000 ms. onTick does nothing, so only the
        // total duration j matters.
        super(j, 1000);
        this.fragment = fragment;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {

        ViewPager2 viewPager2;
        int i = 0;
        TimelineSlideLayoutBinding timelineSlideLayoutBinding2;
        TimelineSlideLayoutBinding timelineSlideLayoutBinding;
        ViewPager2 viewPager22;

        Boolean valueOf = false;
        TimeLineFragment timeLineFragment = fragment;
        boolean z2 = timeLineFragment.isPaused;
        // A set pause flag swallows exactly one finish: the flag is cleared and the pager stays
        // put, so the next finish advances normally.
        if (z2) {
            timeLineFragment.isPaused = false;
            return;
        }
        TimelineAdapter.SlideViewHolder slideViewHolder = timeLineFragment.getBannerUiItemAdapter().getSlideViewHolder();
        // If there is no holder, binding or pager, the slide banner is not bound and there is
        // nothing to move.
        if (slideViewHolder == null || (timelineSlideLayoutBinding2 = slideViewHolder.getBinding()) == null || (viewPager2 = timelineSlideLayoutBinding2.viewPager) == null) {
            return;
        }
        Logger2.INSTANCE.log("currentItem: " + viewPager2.getCurrentItem());
        int currentItem = viewPager2.getCurrentItem();
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        // If there is no adapter, or only zero or one slide, there is no next page to go to.
        if (adapter != null && adapter.getItemCount() > 1) {
            // The item at the pager's index in the slide adapter's list decides the case. A video
            // slide sets i to 1, a timeline slide leaves it at 0, and any other type throws
            // NoWhenBranchMatchedException.
            TimelineUiItem2 timelineUiItem2 = timeLineFragment.getTimelineSlideAdapter().getCurrentList().get(viewPager2.getCurrentItem());
            if (timelineUiItem2 instanceof TimelineUiItem2.SlideVideoUiItem) {
                i = 1;
            } else if (!(timelineUiItem2 instanceof TimelineUiItem2.SlideTimelineUiItem)) {
                throw new NoWhenBranchMatchedException();
            }
            // valueOf is fixed at false, so any video slide takes this branch: the reload timer is
            // paused and the page does not change.
            if (i != 0 && !Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                timeLineFragment.pauseReloadTimer();
                return;
            }
            TimelineAdapter.SlideViewHolder slideViewHolder2 = timeLineFragment.getBannerUiItemAdapter().getSlideViewHolder();
            if (slideViewHolder2 != null && (timelineSlideLayoutBinding = slideViewHolder2.getBinding()) != null) {
                viewPager22 = timelineSlideLayoutBinding.viewPager;
            } else {
                viewPager22 = null;
            }
            if (viewPager22 != null) {
                // For example, with four slides on index 1, this selects index 2. ViewPager2
                // clamps targets past the last page, so on the last page the selection stays where
                // it is.
                viewPager22.setCurrentItem(currentItem + 1);
            }
        }
    }
}
