/*
 * Runs one of three unrelated tasks, with kind choosing the task and the four Object slots holding
 * its inputs, each cast to the types that branch expects. With kind 0 it restores the coupon tab
 * selection on a TabCouponFragment: it maps the selected tab id to a position in the tab list,
 * syncs the tab layout and view pager, may clear the shared pending tab, installs the tab click
 * listener and completes setupTabDone. With kind 1 it schedules a transport event through the
 * scheduler's backend registry and reports the outcome to a TaskCompletionSource. Any other kind
 * awaits a dependency from a LazyProvider and passes it, with a context and settings, to the
 * client's method a.
 */
package com.torronor.majica.features.home.tabcoupon;

import android.content.Context;


import auth.Dependency;

import backend.TransportBackend;

import callbacks.TaskCompletionSource;

import com.torronor.majica.core2.widgets.tablayout.TabLayoutView;
import com.google.firebase.firestore.b_2;
import com.google.firebase.firestore.core.h_2;

import app.dispatch2.StateChannel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import lang.Unit;

import scheduling.EventScheduler;
import scheduling.SchedulingTask;

import tasks.LazyProvider;
import tasks.Providers;

import transport.EventInternal;
import transport.TransportContext;

/** Runnable shared by several call sites; {@code kind} selects which task runs. */
public final class TabCouponRunnable implements Runnable {
    /**
     * Only 0 and 1 are matched explicitly; any other value runs the default branch, and slots
     * filled for a different branch end in a ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TabCouponRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TabCouponFragment fragment = (TabCouponFragment) this.first;
                String tabId = (String) this.second;
                List tabs = (List) this.third;
                Boolean clearPending = (Boolean) this.fourth;
                // All the tab work below is skipped when Q() returns false.
                if (fragment.Q()) {
                    // A null tabId keeps the selectedTabId already stored in the view model.
                    if (tabId != null) {
                        fragment.getViewModel().selectedTabId = tabId;
                    }
                    TabCouponViewModel viewModel = fragment.getViewModel();
                    // Linear search for the stored id: with tab ids a, b, c and stored id c the
                    // index ends at 2, with no match it is -1; Objects.equals lets a null stored
                    // id match a tab whose id is null.
                    Iterator iterator = tabs.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Objects.equals(((CouponTabUI) iterator.next()).tabId, fragment.getViewModel().selectedTabId)) {
                            break;
                        }
                        index++;
                    }
                    viewModel.selectedTabIndex = index;
                    // A missing id, or an empty tab list, falls back to the first tab.
                    if (fragment.getViewModel().selectedTabIndex < 0) {
                        fragment.getViewModel().selectedTabIndex = 0;
                    }
                    // Index 0 is pushed to both the tab layout and the pager whether or not a tab
                    // was requested.
                    if (fragment.getViewModel().selectedTabIndex == 0) {
                        fragment.getBinding().tabLayout.selectTab(fragment.getViewModel().selectedTabIndex);
                        fragment.getBinding().viewPager.setCurrentItem(fragment.getViewModel().selectedTabIndex);
                    } else {
                        // Unit.INSTANCE marks that the requested tab was applied; null sends
                        // control to the fallback below, which leaves selectedTabIndex unchanged
                        // even when it differs from the shown tab.
                        Unit selected;
                        if (tabId != null) {
                            fragment.getBinding().tabLayout.selectTab(fragment.getViewModel().selectedTabIndex);
                            fragment.getBinding().viewPager.setCurrentItem(fragment.getViewModel().selectedTabIndex);
                            selected = Unit.INSTANCE;
                        } else {
                            selected = null;
                        }
                        // Without a requested tab, keep the pager's current page selected.
                        if (selected == null) {
                            fragment.getBinding().tabLayout.selectTab(fragment.getBinding().viewPager.getCurrentItem());
                        }
                    }
                    // A null clearPending is treated like false.
                    if (Objects.equals(clearPending, Boolean.TRUE)) {
                        fragment.getSharedViewModel().pendingTab = null;
                    }
                    TabLayoutView tabLayout = fragment.getBinding().tabLayout;
                    TabCouponFragment$setupTabLayoutWithViewPager$1$3$5 listener = new TabCouponFragment$setupTabLayoutWithViewPager$1$3$5(fragment);
                    tabLayout.tabClickListener = listener;
                    // With an empty tab list setupTabDone is not completed here.
                    if (!tabs.isEmpty()) {
                        StateChannel setupTabDone = fragment.setupTabDone;
                        setupTabDone.complete(Unit.INSTANCE);
                    }
                }
                return;
            }
            case 1: {
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                TaskCompletionSource callback = (TaskCompletionSource) this.third;
                EventInternal event = (EventInternal) this.fourth;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        EventScheduler.LOGGER.warning(message);
                        // A missing backend is reported through the callback, not thrown.
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        EventInternal decorated = backend.decorate(event);
                        // The SchedulingTask carries the decorated event, not the original, into
                        // the guard's critical section; null then tells the callback scheduling
                        // succeeded.
                        scheduler.guard.runCriticalSection(new SchedulingTask(scheduler, transportContext, decorated));
                        callback.onSchedule(null);
                    }
                } catch (Exception exception) {
                    EventScheduler.LOGGER.warning(new StringBuilder("Error scheduling event ").append(exception.getMessage()).toString());
                    callback.onSchedule(exception);
                }
                return;
            }
            default: {
                h_2 client = (h_2) this.first;
                LazyProvider userProvider = (LazyProvider) this.second;
                Context context = (Context) this.third;
                b_2 settings = (b_2) this.fourth;
                try {
                    // A failed or interrupted wait for the provider's task is rethrown as an
                    // unchecked RuntimeException, since run cannot throw checked exceptions.
                    client.a(context, (Dependency) Providers.await(userProvider.task), settings);
                    return;
                } catch (InterruptedException | ExecutionException exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
    }
}
