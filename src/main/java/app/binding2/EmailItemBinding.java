/*
 * Binds the email row layout: an image, a stroke view, a store text and a time text, with no
 * content text. inflate builds the tree detached and attaches it only when asked. bind looks up
 * the four children in order and stops at the first missing one, throwing with its resource name;
 * otherwise it returns a binding over the root cast to ConstraintLayout.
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

public final class EmailItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View stroke;

    @NonNull
    public final MaterialTextView storeText;

    @NonNull
    public final MaterialTextView timeText;

    public EmailItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppCompatImageView imageView,
                            @NonNull View stroke,
                            @NonNull MaterialTextView storeText,
                            @NonNull MaterialTextView timeText) {
        this.root = rootView;
        this.imageView = imageView;
        this.stroke = stroke;
        this.storeText = storeText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static EmailItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the row root itself, which bind needs as its argument; the
        // optional attach happens after inflation.
        View root = inflater.inflate(R.layout.email_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailItemBinding bind(@NonNull View rootView) {
        // This cast comes before the lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is present.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // On a break, id still names the lookup that returned null. If imageView is missing,
        // stroke, tvStore and tvTime are never tried.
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

            return new EmailItemBinding(layout, imageView, stroke, storeText,
                    timeText);
        }
        // The resulting message is "Missing required view with ID: " followed by the full resource
        // name that getResourceName returns for the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
