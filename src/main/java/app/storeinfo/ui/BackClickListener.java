/*
 * Click listener that sends clicks to the back handling of the activity hosting the given store
 * info fragment.
 */
package app.storeinfo.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment;

public final class BackClickListener implements View.OnClickListener {
    public final StoreInfoFragment fragment;

    public BackClickListener(StoreInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the click arrives.
        fragment.requireActivity().onBackPressed();
    }
}
