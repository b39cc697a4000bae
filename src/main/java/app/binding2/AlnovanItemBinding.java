/*
 * Wraps an inflated row layout and hands out typed references to its image, stroke view and three
 * text views. inflate creates the view tree and passes it to bind. bind looks up each child by id
 * in a fixed order and builds the binding only if every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. The fields are final and set once in the constructor, so
 * a binding always refers to the same view tree.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for alnovan_item_layout. It adds a content text to the email item's views, and all of
 * them are required.
 */
public final class AlnovanItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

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

    public AlnovanItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView imageView, @NonNull View stroke,
                              @NonNull MaterialTextView contentText,
                              @NonNull MaterialTextView storeText,
                              @NonNull MaterialTextView timeText) {
        this.root = rootView;
        this.imageView = imageView;
        this.stroke = stroke;
        this.contentText = contentText;
        this.storeText = storeText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AlnovanItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater returns the row root itself rather
        // than the parent. When attachment is requested, the root is added afterwards, so bind
        // always receives the row root.
        View root = inflater.inflate(R.layout.alnovan_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlnovanItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing child can be reported.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // id is set just before each lookup, so breaking out of the labelled block leaves it
        // holding the id that failed. For example, if imageView, stroke and tvContent are found
        // but tvStore is not, id ends as R.id.tvStore and tvTime is never searched.
        missingId: {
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

            return new AlnovanItemBinding(layout, imageView, stroke, contentText,
                    storeText, timeText);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
