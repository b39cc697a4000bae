/*
 * Binds one row of prefecture_item_layout: a check box and a title text under a ConstraintLayout
 * root. bind looks up the two ids in order and builds the binding only when both exist. The first
 * absent one is reported by resource name in a NullPointerException.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.checkbox.MaterialCheckBox;


/**
 * Binding for prefecture_item_layout. R in this file is com.appsflyer.R, so app resources are
 * written with the full com.torronor.majica.R prefix.
 */
public final class PrefectureItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found by the id checkbox and cast, so a view with that id but of another type throws
   * ClassCastException during bind.
   */
  public final MaterialCheckBox checkbox;

  /**
   * Holds the view with id tv_prefecture_title.
   */
  public final TextView prefectureTitle;

  public PrefectureItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCheckBox checkbox, @NonNull final TextView prefectureTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.prefectureTitle = prefectureTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefectureItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true the row is added by hand,
    // and a null parent then fails in addView.
    final View root = inflater.inflate(com.torronor.majica.R.layout.prefecture_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefectureItemBinding bind(@NonNull final View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.checkbox;
      final MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.tv_prefecture_title;
      final TextView tvPrefectureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrefectureTitle == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The root cast fails if the row's top view is
      // not a ConstraintLayout.
      return new PrefectureItemBinding((ConstraintLayout) rootView, checkbox, tvPrefectureTitle);
    }
    // id is R.id.checkbox if the first lookup failed and tv_prefecture_title otherwise.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
