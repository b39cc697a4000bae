/*
 * Binds the selectable variant of the row: a checkbox plus the same image, stroke and text views
 * as the plain row. inflate builds the tree detached and attaches it only on request. bind then
 * looks up the checkbox first and the other children after it, keeps the first id that fails, and
 * throws with that id's resource name. All seven references are set once in the constructor and
 * never reassigned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for alnovan_item_selectable_layout: the alnovan item plus a checkbox, every view
 * required.
 */
public final class AlnovanSelectableItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Unlike the plain row binding, the root field here is named rootView; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View stroke;

    @NonNull
    public final MaterialTextView contentText;

    @NonNull
    public final MaterialTextView storeText;

    @NonNull
    public final MaterialTextView timeText;

    public AlnovanSelectableItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MaterialCheckBox checkbox,
                                        @NonNull AppCompatImageView imageView,
                                        @NonNull View stroke,
                                        @NonNull MaterialTextView contentText,
                                        @NonNull MaterialTextView storeText,
                                        @NonNull MaterialTextView timeText) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.imageView = imageView;
        this.stroke = stroke;
        this.contentText = contentText;
        this.storeText = storeText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlnovanSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false makes the inflater return the inflated root instead of the parent.
        // Attachment is then done by hand, so bind gets the row root in both cases.
        View root = inflater.inflate(R.layout.alnovan_item_selectable_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlnovanSelectableItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checkbox id is read from a different R class than the other ids here. The lookup
            // finds the view only if the layout gives the checkbox that exact id value.
            id = com.appsflyer.R.id.checkbox;
            MaterialCheckBox checkbox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.checkbox);
            if (checkbox == null) {
                break missingId;
            }

            // The remaining lookups follow the plain alnovan item's order, after the checkbox.
            id = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.stroke;
            View stroke = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.stroke);
            if (stroke == null) {
                break missingId;
            }

            id = R.id.tvContent;
            MaterialTextView contentText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvStore;
            MaterialTextView storeText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvStore);
            if (storeText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            MaterialTextView timeText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (timeText == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a missing child is reported
            // before a wrong root type would throw ClassCastException.
            return new AlnovanSelectableItemBinding((ConstraintLayout) rootView, checkbox, imageView,
                    stroke, contentText, storeText, timeText);
        }
        // id still holds the value set before the failed lookup. For example, if five views are
        // found but tvTime is missing, this yields the resource name of R.id.tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
