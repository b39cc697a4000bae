/*
 * One click listener class serves three kinds of target, chosen by mode. Mode 0 runs a callback
 * behind a debounce interval, mode 1 selects a tab on a TabLayoutView, and any other mode forwards
 * an adapter item click. Both target and value are read differently in each mode, so the mode
 * passed to the constructor must match the object passed as target, or the cast in onClick fails.
 */
package app.ui.helpers;

import android.os.SystemClock;
import android.view.View;

import app.cardlogin.AppUtils;

import com.torronor.majica.core2.widgets.tablayout.TabLayoutView;
import com.torronor.majica.features.home.talbelia.TalbeLiaAdapter;

import kotlin.jvm.functions.Function2;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int value;
    public final int mode;

    /**
     * Debounce form: mode is fixed at 0, and value is the minimum gap in milliseconds between
     * accepted clicks.
     */
    public ClickDispatcher(final int value, final kotlin.jvm.functions.Function0 target) {
        super();
        this.mode = 0;
        this.value = value;
        this.target = target;
    }

    /**
     * General form for the tab and adapter cases. Here value is the tab index for mode 1, or the
     * list position for the adapter case.
     */
    public ClickDispatcher(final Object target, final int value, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            default:
                final TalbeLiaAdapter talbeLiaAdapter = (TalbeLiaAdapter)this.target;
                final int itemPosition = this.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(talbeLiaAdapter, "this$0");
                Function2 function2 = talbeLiaAdapter.getOnItemClick();
                // The position is looked up at click time in the adapter's current list, so it
                // must still be in range then, or get throws.
                final Object item = talbeLiaAdapter.getCurrentList().get(itemPosition);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                function2.invoke(item, itemPosition);
                break;
            case 1:
                final TabLayoutView tabLayoutView = (TabLayoutView)this.target;
                final int tabPosition = this.value;
                final int stable = TabLayoutView.stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabLayoutView, "this$0");
                // The selected position is stored first, so it already holds the new tab when the
                // listener runs.
                tabLayoutView.selectedPosition = tabPosition;
                kotlin.jvm.functions.Function1 tabSelectedListener;
                if ((tabSelectedListener = tabLayoutView.tabSelectedListener) != null) {
                    tabSelectedListener.invoke(tabPosition);
                    tabLayoutView.updateTabs();
                    tabLayoutView.scrollToTab(tabPosition);
                    break;
                }
                // If tabSelectedListener was never assigned, this throws, so updateTabs and
                // scrollToTab run only once a listener exists.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tabSelectedListener");
                throw null;
            case 0:
                final kotlin.jvm.functions.Function0 click = (kotlin.jvm.functions.Function0)this.target;
                final int interval = this.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(click, "$click");
                // повторные нажатия чаще интервала игнорируются
                if (Math.abs(SystemClock.elapsedRealtime() - AppUtils.lastKnownResolvedTime) > interval) {
                    click.invoke();
                    // The timestamp is taken after the callback returns, so time spent inside the
                    // callback does not count toward the next interval.
                    AppUtils.lastKnownResolvedTime = SystemClock.elapsedRealtime();
                    break;
                }
                break;
        }
    }

}
