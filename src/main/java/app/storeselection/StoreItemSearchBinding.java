/*
 * Binds a store row of search results that shows a short name and a zip code and address text.
 * bind requires an img_store_detail image and then the two text views, in that order. It keeps
 * only the two texts and the root. inflate creates the row from its layout and always passes it
 * through bind.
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

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class StoreItemSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textShortName;
    @NonNull
    public final TextView textZipcodeAddress;

    public StoreItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textShortName, @NonNull TextView textZipcodeAddress) {
        this.rootView = rootView;
        this.textShortName = textShortName;
        this.textZipcodeAddress = textZipcodeAddress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StoreItemSearchBinding bind(@NonNull View rootView) {
        int id = R.id.img_store_detail;
        // img_store_detail is only checked for presence, so the row cannot bind without it even
        // though no field holds it.
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
            id = R.id.text_short_name;
            TextView shortNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shortNameView != null) {
                id = R.id.text_zipcode_address;
                TextView addressView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (addressView != null) {
                    return new StoreItemSearchBinding((ConstraintLayout) rootView, shortNameView, addressView);
                }
            }
        }
        // If the image is found but text_short_name is not, id holds text_short_name and
        // text_zipcode_address is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static StoreItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_item_search_layout, parent, false);
        // A non-null parent is needed when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
