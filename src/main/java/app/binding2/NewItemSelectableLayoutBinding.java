/*
 * Gives typed access to a layout with a checkbox, an image, a stroke view and three text views
 * under a ConstraintLayout root. inflate() creates the layout unattached, can add it to the
 * parent, and passes it to bind(). bind() fetches six children in a fixed order and either builds
 * the binding or throws an exception naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NewItemSelectableLayoutBinding implements ViewBinding {
    public final MaterialCheckBox checkbox;
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootView;
    /**
     * Stored as a plain View, since bind() fetches stroke without a cast.
     */
    public final View stroke;
    public final MaterialTextView tvContent;
    public final MaterialTextView tvStore;
    public final MaterialTextView tvTime;

    /**
     * tvContent, tvStore and tvTime share one type, so swapping them still compiles and silently
     * exchanges the fields.
     */
    public NewItemSelectableLayoutBinding(ConstraintLayout rootView, MaterialCheckBox checkbox, AppCompatImageView imageView, View stroke, MaterialTextView tvContent, MaterialTextView tvStore, MaterialTextView tvTime) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.imageView = imageView;
        this.stroke = stroke;
        this.tvContent = tvContent;
        this.tvStore = tvStore;
        this.tvTime = tvTime;
    }

    /**
     * The nested ifs have no else branches, so any null lookup falls out of the nesting to the
     * throw with id still naming the missing view. For example, id is R.id.tvContent when the
     * checkbox, image and stroke were found but tvContent was not.
     */
    public static NewItemSelectableLayoutBinding bind(View rootView) {
        int id = R.id.checkbox;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (materialCheckBox != null) {
            // com.torronor.majica.R is the imported R, so these qualified ids and R.id.checkbox
            // come from the same class.
            id = com.torronor.majica.R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.imageView);
            if (imageView != null) {
                id = com.torronor.majica.R.id.stroke;
                View strokeView = ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.stroke);
                if (strokeView != null) {
                    id = com.torronor.majica.R.id.tvContent;
                    MaterialTextView tvContentView = (MaterialTextView) ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.tvContent);
                    if (tvContentView != null) {
                        id = com.torronor.majica.R.id.tvStore;
                        MaterialTextView tvStoreView = (MaterialTextView) ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.tvStore);
                        if (tvStoreView != null) {
                            id = com.torronor.majica.R.id.tvTime;
                            MaterialTextView tvTimeView = (MaterialTextView) ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.tvTime);
                            if (tvTimeView != null) {
                                return new NewItemSelectableLayoutBinding((ConstraintLayout) rootView, materialCheckBox, imageView, strokeView, tvContentView, tvStoreView, tvTimeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the root cast in the return above never
        // runs in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static NewItemSelectableLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout comes from com.torronor.majica.R, not the imported R. The view is attached by
        // hand only when attachToRoot is true, which needs a non-null root.
        View rootView = inflater.inflate(com.torronor.majica.R.layout.new_item_selectable_layout, root, false);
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
