/*
 * Wraps a layout whose ConstraintLayout root must contain a tvNote view; the binding keeps only
 * the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoadingFooterItemLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public LoadingFooterItemLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * tvNote is the single required child: it is found below the root and then dropped. If it is
     * missing, the exception names it, resolving the name through the root's Resources. The root
     * cast runs only after that check.
     */
    public static LoadingFooterItemLayoutBinding bind(View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNote);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvNote);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        return new LoadingFooterItemLayoutBinding((ConstraintLayout) rootView);
    }

    public static LoadingFooterItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the layout's own root as the value passed to bind(). When
        // attachToRoot is true, root must be non-null.
        View rootView = inflater.inflate(R.layout.loading_footer_item_layout, root, false);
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
