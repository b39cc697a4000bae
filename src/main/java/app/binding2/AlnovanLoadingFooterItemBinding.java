/*
 * Binds a footer row whose root is a ConstraintLayout. bind checks that the tvNote child exists
 * but keeps only the root, so callers cannot reach any child view through this binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;

public final class AlnovanLoadingFooterItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public AlnovanLoadingFooterItemBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AlnovanLoadingFooterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.alnovan_loading_footer_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlnovanLoadingFooterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvNote;
            // The found view serves only as a presence check; if it is null, the block exits and
            // the exception reports tvNote by its resource name.
            TextView tvNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvNote);
            if (tvNote == null) {
                break missingId;
            }

            // The root is cast only after the check, so a missing tvNote is reported before a
            // wrong root type would throw ClassCastException.
            return new AlnovanLoadingFooterItemBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
