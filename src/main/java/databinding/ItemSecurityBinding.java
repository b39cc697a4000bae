/*
 * Holds the views of the item_security layout: a ConstraintLayout root with a container, an icon,
 * a title and a status text. inflate creates the layout and passes it to bind. bind looks up each
 * child view in order and either returns the binding or reports the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torronor.majica.R;

/**
 * Binding for item_security, one row of the security settings list: its icon, title and
 * registration status inside a container.
 */
public final class ItemSecurityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    public final MaterialTextView title;

    public final MaterialTextView tvStatus;

    /**
     * Unlike a binding with a private constructor, this one can also be built directly from views
     * that are already in hand.
     */
    public ItemSecurityBinding(ConstraintLayout rootView, ConstraintLayout container,
            AppCompatImageView icon, MaterialTextView title, MaterialTextView tvStatus) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.tvStatus = tvStatus;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching it, so the root gets the parent's layout
        // params; when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSecurityBinding bind(View rootView) {
        int id;
        // Each lookup sets id before it searches. After a break out of the labelled block, id
        // therefore holds the view that was missing, and the code after the block reports it.
        missingId: {
            id = R.id.container;
            // ViewBindings.findChildViewById searches only the root's descendants, so the root's
            // own id cannot match here.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ItemSecurityBinding((ConstraintLayout) rootView, container, icon, title, tvStatus);
        }
        // getResourceName gives the full package:type/entry name. For example, a missing icon
        // produces "Missing required view with ID: " followed by the app's package and ":id/icon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
