/*
 * Binds the business category search item layout. inflate creates the view and passes its root to
 * bind, which checks the image, the card and the title in that order. The binding keeps the root,
 * the image and the title. The card is required but not stored, and any missing view ends in a
 * NullPointerException naming its resource.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.card.MaterialCardView;

import app.security.phone.AppHelpers;

public final class BusinessCategorySearchItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView imageView;

    public final TextView titleText;

    public BusinessCategorySearchItemBinding(
            ConstraintLayout rootLayout,
            ImageView imageView,
            TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static BusinessCategorySearchItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent
    ) {
        // The root is added to parent only after inflation, so a true flag with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.business_category_item_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BusinessCategorySearchItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run image, card, title. A layout lacking both the card and the title
            // therefore reports materialCardView, the first missing id in this order.
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here. A root of another type throws
            // ClassCastException after all three children were found.
            return new BusinessCategorySearchItemBinding(
                    (ConstraintLayout) rootView,
                    imageView,
                    titleText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
