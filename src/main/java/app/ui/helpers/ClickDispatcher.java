package app.ui.helpers;

import android.os.SystemClock;
import android.view.View;

import app.cardlogin.AppUtils;

import com.torronor.majica.core2.widgets.tablayout.TabLayoutView;
import com.torronor.majica.features.home.talbelia.TalbeLiaAdapter;

import kk.p_2;

/**
 * One listener for three click kinds chosen by mode: 0 is a throttled action, 1 selects a tab, any
 * other value clicks an adapter item.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int value;
    public final int mode;

    /**
     * Mode 0: value is the minimum gap in milliseconds between accepted clicks.
     */
    public ClickDispatcher(final int value, final kk.a_2 target) {
        super();
        this.mode = 0;
        this.value = value;
        this.target = target;
    }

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
                d6.c.h(talbeLiaAdapter, "this$0");
                p_2 function2 = talbeLiaAdapter.onItemClick;
                final Object item = talbeLiaAdapter.z(itemPosition);
                d6.c.g(item, "getItem(position)");
                function2.invoke(item, itemPosition);
                break;
            case 1:
                final TabLayoutView tabLayoutView = (TabLayoutView)this.target;
                final int tabPosition = this.value;
                final int stable = TabLayoutView.stable;
                d6.c.h(tabLayoutView, "this$0");
                tabLayoutView.selectedPosition = tabPosition;
                kk.l_2 tabSelectedListener;
                // Tabs are redrawn and scrolled only after the listener is notified; an unset
                // listener ends in an exception.
                if ((tabSelectedListener = tabLayoutView.tabSelectedListener) != null) {
                    tabSelectedListener.invoke(tabPosition);
                    tabLayoutView.updateTabs();
                    tabLayoutView.scrollToTab(tabPosition);
                    break;
                }
                d6.c.t("tabSelectedListener");
                throw null;
            case 0:
                final kk.a_2 click = (kk.a_2)this.target;
                final int interval = this.value;
                d6.c.h(click, "$click");
                // повторные нажатия чаще интервала игнорируются
                if (Math.abs(SystemClock.elapsedRealtime() - AppUtils.lastAttributionTime) > interval) {
                    click.invoke();
                    AppUtils.lastAttributionTime = SystemClock.elapsedRealtime();
                    break;
                }
                break;
        }
    }

}
