/*
 * Binds the business category list item layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and throws on the first one
 * missing. Only the root, the image and the title are kept. The card must exist for bind to
 * succeed, but the binding exposes no field for it.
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

public final class BusinessCategoryItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView businessCategoryImage;

    public final TextView titleText;

    public BusinessCategoryItemBinding(
            ConstraintLayout rootLayout,
            ImageView businessCategoryImage,
            TextView titleText) {
        this.rootLayout = rootLayout;
        this.businessCategoryImage = businessCategoryImage;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static BusinessCategoryItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root by hand, so bind always receives
        // the item root itself. Passing true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.business_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BusinessCategoryItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each step stores its id before the lookup, so after a break, id names the first
            // missing view. With no card, the message reports cardView even if the image and title
            // are missing too.
            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imvBusinessCategory;
            ImageView businessCategoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (businessCategoryImage == null) {
                break missingId;
            }

            // This id is read from a library's R class, not from the app's own R.
            id = com.appsflyer.R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BusinessCategoryItemBinding((ConstraintLayout) rootView, businessCategoryImage,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
