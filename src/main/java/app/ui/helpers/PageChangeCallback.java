/*
 * Keeps a looped ViewPager2 in range. Pages 0 and pageCount - 1 act as padding copies, and once
 * scrolling settles on one of them the pager jumps, without animation, to its real twin.
 * Selections of real pages are reported with their indices shifted down by one.
 */
package app.ui.helpers;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Зацикленный пейджер: крайние страницы служат копиями, с них перескакиваем на реальные
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onLoopedPageSelected;
    public final ViewPager2 pager;
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onPageSelected;
    public final int pageCount;

    public PageChangeCallback(final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onPageSelected, final int pageCount, final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onLoopedPageSelected, final ViewPager2 pager) {
        super();
        this.onPageSelected = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>)onPageSelected;
        this.pageCount = pageCount;
        this.onLoopedPageSelected = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>)onLoopedPageSelected;
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // State 0 is ViewPager2's idle state, so the jump waits until the swipe has fully settled.
        if (state != 0) {
            return;
        }
        final int currentItem = this.pager.getCurrentItem();
        final int pageCount = this.pageCount;
        int target;
        // Example with pageCount 5, where the real pages are 1 to 3: settling on 4 jumps to 1, and
        // settling on 0 jumps to 3. Settling on pages 1 to 3 returns without a jump.
        if (currentItem == pageCount - 1) {
            target = 1;
        }
        else {
            if (currentItem != 0) {
                return;
            }
            target = pageCount - 2;
        }
        this.pager.setCurrentItem(target, false);
    }

    @Override
    public final void onPageSelected(final int i) {
        final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onPageSelected = this.onPageSelected;
        // The raw listener is optional and receives every index, padding pages included.
        if (onPageSelected != null) {
            onPageSelected.invoke(i);
        }
        // Padding pages are not passed to onLoopedPageSelected, and the shift maps real page 1 to
        // index 0. With pageCount 5 the reported indices therefore run from 0 to 2.
        if (i == 0 || i == this.pageCount - 1) {
            return;
        }
        this.onLoopedPageSelected.invoke(i - 1);
    }
}
