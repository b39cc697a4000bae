package com.torronor.majica.features.auth.store;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.storeselection2.StoreSelectionEvent;

import navigator.AuthNavigator;

import app.dispatch2.a0_2;

/**
 * One listener class serves three buttons. caseIndex picks the action, and any value other than 0
 * or 1 reloads stores.
 */
public final class StoreSelectionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final StoreSelectionFragment fragment;

    public StoreSelectionClickListener(StoreSelectionFragment storeSelectionFragment, int i) {
        this.caseIndex = i;
        this.fragment = storeSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.fragment.getAuthNavigator().navigate(this.fragment, AuthNavigator.Destination.Next.INSTANCE);
                return;
            case 1:
                this.fragment.getViewModel().onEvent(StoreSelectionEvent.Clicked.INSTANCE);
                return;
            default: {
                // Reload the stores within the view's lifecycle scope
                LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
                a0_2.o(nc.b_2.q(owner), null, null, new StoreSelectionFragment$setupReloadStore$1$1(this.fragment, null), 3);
                return;
            }
        }
    }
}
