/*
 * Binds a store list item made of a store image and a store text in a ConstraintLayout. inflate
 * creates it from its layout, and bind checks img_store and then tv_store. bind throws a
 * NullPointerException naming whichever of the two is missing first, and otherwise wraps both
 * together with the root.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class StoreItemBinding implements ViewBinding {
    @NonNull
    public final ImageView imgStore;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvStore;

    public StoreItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.imgStore = imageView;
        this.tvStore = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StoreItemBinding bind(@NonNull View view) {
        // id tracks the lookup in progress: if img_store is missing, the message names img_store
        // and tv_store is never looked up.
        int id = R.id.img_store;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_store;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // Unlike the my-store item, no title view is required here, so only these two
                // children must be present.
                return new StoreItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
