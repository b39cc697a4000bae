/*
 * Reports slide banner analytics through the fragment each time the slide pager selects a page.
 */
package app.timeline2;

import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;

public final class TimelinePageCallback extends ViewPager2.OnPageChangeCallback {

    public final TimeLineFragment fragment;

    public TimelinePageCallback(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The selected index is ignored; trackSlideBannerGa receives FALSE on every selection.
     */
    @Override
    public final void onPageSelected(int i) {
        TimeLineFragment timeLineFragment = this.fragment;
        TimeLineFragment.Companion companion = TimeLineFragment.Companion;
        timeLineFragment.trackSlideBannerGa(Boolean.FALSE);
    }
}
