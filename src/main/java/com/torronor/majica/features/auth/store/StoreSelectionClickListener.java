package com.torronor.majica.features.auth.store;

import android.view.View;

import app.storeselection2.StoreSelectionEvent;

import navigator.AuthNavigator;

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
                this.fragment.getAuthNavigator().navigate(this.fragment, AuthNavigator.AuthAction.StoreSelectionToMyStore.INSTANCE);
                return;
            case 1:
                // Refresh opens the store list over the map; a camera move closes it again.
                this.fragment.getViewModel().dispatch(StoreSelectionEvent.Refresh.INSTANCE);
                return;
            default: {
                // Reload the stores within the view's lifecycle scope
                this.fragment.reloadStores();
                return;
            }
        }
    }
}
