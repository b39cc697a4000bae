/*
 * One listener class covers two click actions of the store search fragment, and an integer given
 * at construction picks which one runs. Action 0 sends the fragment's store search navigator to
 * the store search target. Any other value launches the fragment's reload-store coroutine in the
 * lifecycle scope of the fragment's view.
 */
package com.torronor.majica.features.storesearch.storesearch;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import reflect.KProperty;

import app.dispatch2.CoroutineBuilders;

import loader.BitmapLoader;

import navigation.Destination;

public final class StoreSearchClickListener implements View.OnClickListener {
    public final int actionId;
    public final StoreSearchFragment fragment;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other id, not just 1, takes the reload branch.
        switch (this.actionId) {
            case 0:
                StoreSearchFragment fragment = this.fragment;
                KProperty<Object>[] properties = StoreSearchFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getStoreSearchNavigator2().navigate(fragment, Destination.StoreSearch.Target.INSTANCE);
                return;
            default:
                StoreSearchFragment fragment2 = this.fragment;
                KProperty<Object>[] properties2 = StoreSearchFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The coroutine is scoped to the fragment's view lifecycle owner rather than to
                // the fragment itself.
                LifecycleOwner viewLifecycleOwner = fragment2.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                CoroutineBuilders.launch(BitmapLoader.lifecycleScope(viewLifecycleOwner), null, null, new StoreSearchFragment$setupReloadStore$1$1(fragment2, null), 3);
                return;
        }
    }

    /**
     * The fragment is held for the listener's whole life, and actionId stays fixed after
     * construction.
     */
    public StoreSearchClickListener(StoreSearchFragment storeSearchFragment, int i) {
        this.actionId = i;
        this.fragment = storeSearchFragment;
    }
}
