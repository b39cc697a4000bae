/*
 * Binds the map layout, whose root is itself a FragmentContainerView, so rootView and container
 * hold the same view. inflate() builds the layout, adds it to the parent when asked, then wraps it
 * through bind().
 */
package map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.torronor.majica.R;

import java.util.Objects;

public final class FragmentMapBinding implements androidx.viewbinding.ViewBinding {
    public final FragmentContainerView rootView;
    public final FragmentContainerView container;

    public FragmentMapBinding(FragmentContainerView rootView, FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false here so the view is added at most once, by the addView call below.
        View view = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentMapBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the layout root isn't a FragmentContainerView.
        FragmentContainerView containerView = (FragmentContainerView) rootView;
        return new FragmentMapBinding(containerView, containerView);
    }
}
