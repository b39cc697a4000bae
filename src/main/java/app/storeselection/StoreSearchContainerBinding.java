/*
 * Binds a layout whose root is itself a FragmentContainerView, with no child views to look up.
 * bind only checks the root against null and casts it, and inflate creates the layout and passes
 * its root through bind.
 */
package app.storeselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.torronor.majica.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class StoreSearchContainerBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public StoreSearchContainerBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StoreSearchContainerBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView, and a root of any
        // other type throws a ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new StoreSearchContainerBinding((FragmentContainerView) rootView);
    }

    @NonNull
    public static StoreSearchContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_store_search_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
