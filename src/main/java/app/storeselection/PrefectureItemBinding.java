/*
 * Binds the prefecture list item, a checkbox and a title text inside a ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find. getRoot returns the same root that
 * bind cast.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class PrefectureItemBinding implements ViewBinding {

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPrefectureTitle;

    public PrefectureItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCheckBox materialCheckBox, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.checkbox = materialCheckBox;
        this.tvPrefectureTitle = textView;
    }

    @NonNull
    public static PrefectureItemBinding bind(@NonNull View view) {
        // Every id here is named through the app's own R, as the layout is.
        int id = com.torronor.majica.R.id.checkbox;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (materialCheckBox != null) {
            id = com.torronor.majica.R.id.tv_prefecture_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must itself be a ConstraintLayout; any other root type fails this cast
                // with a ClassCastException instead of the missing-view error.
                return new PrefectureItemBinding((ConstraintLayout) view, materialCheckBox, textView);
            }
        }
        // id still holds tv_prefecture_title if the checkbox was found, and holds checkbox
        // otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PrefectureItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(com.torronor.majica.R.layout.prefecture_item_layout, viewGroup, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly;
        // with a null parent only false is usable.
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
