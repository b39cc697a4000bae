/*
 * Binds the my-store item layout and exposes its store image and store text beside the root
 * ConstraintLayout. inflate builds the tree and always finishes through bind. bind looks up the
 * required children in a fixed order and fails on the first one that is absent.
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

public final class MyStoreItemBinding implements ViewBinding {
    @NonNull
    public final ImageView imgStore;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvStore;

    public MyStoreItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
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
    public static MyStoreItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was missing. For example, if img_store is found but tv_store is not, the exception names
        // tv_store.
        int id = R.id.img_store;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_store;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // tv_title must also be present for bind to succeed, but its view is not stored
                // and no field exposes it.
                id = R.id.tv_title;
                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                    return new MyStoreItemBinding((ConstraintLayout) view, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MyStoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is attached by hand after inflation, so bind always receives the item root
        // itself.
        View root = layoutInflater.inflate(R.layout.item_my_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
