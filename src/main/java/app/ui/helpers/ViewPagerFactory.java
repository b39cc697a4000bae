/*
 * Builds the looping page callback for a pager. The caller still has to register the returned
 * callback with the pager.
 */
package app.ui.helpers;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerFactory {
    public static final ViewPager2.OnPageChangeCallback createPageChangeCallback(final ViewPager2 pager, final int pageCount, final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onLoopedPageSelected, final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onPageSelected) {
        // The constructor takes its arguments in a different order. onPageSelected may be null,
        // but onLoopedPageSelected is invoked without a null check.
        return new PageChangeCallback(onPageSelected, pageCount, onLoopedPageSelected, pager);
    }
}
