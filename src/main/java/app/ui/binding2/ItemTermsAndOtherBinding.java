/*
 * Binds one row of the item_terms_and_other layout, keeping the row container, a divider view and
 * two text views. inflate creates a row and passes it to bind. bind finds each required child and
 * throws a NullPointerException naming the first missing id. An arrow icon is required but not
 * kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemTermsAndOtherBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    /**
     * Holds the same object as rootView, because bind passes the root twice.
     */
    public final LinearLayoutCompat rootContainer;
    /**
     * Kept as a plain View, so any view type under this id is accepted.
     */
    public final View talbeLiaDivider;
    public final MaterialTextView talbeLiaMenuName;
    public final MaterialTextView talbeLiaMenuSubName;

    public ItemTermsAndOtherBinding(LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootView = linearLayoutCompat;
        this.rootContainer = linearLayoutCompat2;
        this.talbeLiaDivider = view;
        this.talbeLiaMenuName = materialTextView;
        this.talbeLiaMenuSubName = materialTextView2;
    }

    public static ItemTermsAndOtherBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayoutCompat raises
        // ClassCastException before any missing child is reported.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        int i = R.id.talbeLiaDivider;
        View divider = ViewBindings.findChildViewById(view, R.id.talbeLiaDivider);
        if (divider != null) {
            // The arrow icon must exist as an AppCompatImageView but is not stored.
            i = R.id.talbeLiaIconArrow;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.talbeLiaIconArrow)) != null) {
                i = R.id.talbeLiaMenuName;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.talbeLiaMenuName);
                if (materialTextView != null) {
                    i = R.id.talbeLiaMenuSubName;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.talbeLiaMenuSubName);
                    if (materialTextView2 != null) {
                        // The root is passed as both rootView and rootContainer.
                        return new ItemTermsAndOtherBinding(linearLayoutCompat, linearLayoutCompat, divider, materialTextView, materialTextView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached so viewGroup supplies layout params, adds the row only when z is true,
     * then binds.
     */
    public static ItemTermsAndOtherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_terms_and_other, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
