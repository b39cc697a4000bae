package app.storesearch2;

import android.view.View;

import com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment;

/**
 * Click handler of the store search fragment; kind 0 dispatches a back event to the view model,
 * any other kind lets the activity handle the back press.
 */
public final class StoreSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final StoreSearchFragment fragment;

    @Override
    public final void onClick(View view) {
        // kind is fixed at construction. Only 0 goes through the view model; every other value,
        // negatives included, goes to the activity.
        switch (kind) {
            case 0:
                {
                    fragment.getViewModel().dispatch(StoreSearchEvent.OnBackPressed.INSTANCE);
                    return;
                }
            default:
                {
                    // requireActivity throws IllegalStateException if the click arrives after the
                    // fragment has been detached.
                    fragment.requireActivity().onBackPressed();
                    return;
                }
        }
    }

    public StoreSearchClickListener(StoreSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
