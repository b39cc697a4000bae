/*
 * Binds the item_submenu_coupon_filter layout: its ConstraintLayout root, a checkbox image and a
 * filter label. inflate builds the views and calls bind, which looks up the two children and
 * throws naming the first missing id. The root is also exposed as container, so rootView and
 * container always refer to the same object.
 */
package app.binding.coupon;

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

public final class SubmenuTelroNexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView filterText;

  public SubmenuTelroNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView checkBox,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuTelroNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout parameters here. Attaching is done by addView below and then needs
    // parent non-null.
    View root = inflater.inflate(R.layout.item_submenu_coupon_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuTelroNexBinding bind(@NonNull View rootView) {
    // Each missing required child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The view under materialCheckBox only needs to be an ImageView, so subclasses pass the
      // cast.
      ImageView checkBox = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.materialCheckBox);
      if (checkBox == null) {
        id = R.id.materialCheckBox;
        break missingId;
      }

      TextView filterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txtFilter);
      if (filterText == null) {
        id = R.id.txtFilter;
        break missingId;
      }

      // This cast repeats the one made for container, giving the same reference for both fields.
      return new SubmenuTelroNexBinding((ConstraintLayout) rootView, container, checkBox,
          filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
