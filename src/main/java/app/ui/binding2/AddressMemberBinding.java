/*
 * Wraps an inflated address-member item layout whose root is a ConstraintLayout and gives typed
 * access to its select button and text view. Callers can use inflate, which builds the view tree
 * from the layout resource and then delegates to bind. They can also call bind directly on an
 * existing tree. bind throws, naming the id, if either child is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AddressMemberBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton buttonSelect;

    public final TextView textView;

    /**
     * Stores the given references without checking them. bind calls it only after both lookups
     * have succeeded, so instances from bind never hold null children.
     */
    public AddressMemberBinding(ConstraintLayout rootView,
            MaterialButton buttonSelect, TextView textView) {
        this.rootView = rootView;
        this.buttonSelect = buttonSelect;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AddressMemberBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater derive layout params
        // from parent while the tree stays detached. Attaching is then done by hand, so a null
        // parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.item_address_member_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AddressMemberBinding.bind(root);
    }

    public static AddressMemberBinding bind(final View rootView) {
        // Looks up every required child view in order; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.button_select;
            MaterialButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelect == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new AddressMemberBinding((ConstraintLayout) rootView, buttonSelect, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
