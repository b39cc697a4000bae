/*
 * Binds the search result row for a store: an icon, a distance text and a title text in a
 * ConstraintLayout. bind walks five ids in order, keeps three of the found views as fields and
 * only checks the other two. It throws a NullPointerException naming the first id whose lookup
 * returns null. inflate builds the row from its layout and always routes it through bind.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class SearchStoreItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textDistance;

    @NonNull
    public final TextView textTitle;

    public SearchStoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageIcon, @NonNull TextView textDistance, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textDistance = textDistance;
        this.textTitle = textTitle;
    }

    @NonNull
    public static SearchStoreItemBinding bind(@NonNull View view) {
        int id = R.id.image_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            // image_next and image_wrapper must exist in the layout but are not kept, so removing
            // either one from the layout makes every bind fail even though no field reads them.
            id = R.id.image_next;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.image_wrapper;
                if (((MaterialCardView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.text_distance;
                    TextView distanceView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (distanceView != null) {
                        id = R.id.text_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            return new SearchStoreItemBinding((ConstraintLayout) view, appCompatImageView, distanceView, titleView);
                        }
                    }
                }
            }
        }
        // If image_icon and image_next are present but image_wrapper is absent, id was last set to
        // image_wrapper, so the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SearchStoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.search_store_item_layout, viewGroup, false);
        // The parent is passed to inflate only so the row's layout params fit it; the row is added
        // to the parent here only when asked.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
