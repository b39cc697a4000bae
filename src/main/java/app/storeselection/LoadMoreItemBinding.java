/*
 * Binds the load-more item layout. inflate creates the view tree from its layout resource and
 * hands the root to bind. bind checks that the tv_load_more text view is present and then wraps
 * the root ConstraintLayout. The text view is required but not kept as a field, so callers reach
 * only the root, through getRoot.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class LoadMoreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LoadMoreItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadMoreItemBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_load_more);
        if (textView != null) {
            return new LoadMoreItemBinding((ConstraintLayout) view);
        }
        // Reached only when the lookup above returned null, and the message carries the resource
        // name of tv_load_more.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_load_more)));
    }

    @NonNull
    public static LoadMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_load_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
