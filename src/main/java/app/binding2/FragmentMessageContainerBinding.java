/*
 * Wraps a layout whose root is a FragmentContainerView; bind() checks no children and keeps only
 * the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.torronor.majica.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FragmentMessageContainerBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentMessageContainerBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null rootView throws a NullPointerException with the message rootView. A root of any other
     * class fails the cast with a ClassCastException.
     */
    public static FragmentMessageContainerBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new FragmentMessageContainerBinding((FragmentContainerView) rootView);
    }

    public static FragmentMessageContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the container itself. When attachToRoot is true, root
        // must be non-null.
        View rootView = inflater.inflate(R.layout.fragment_message_container, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
