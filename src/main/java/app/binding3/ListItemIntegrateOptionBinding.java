/*
 * Binds one row of an option list that has a name label and a bottom divider on a ConstraintLayout
 * root. inflate creates the row from layout_item_list_integrate_option and passes it to bind. bind
 * requires three children to be present, an image included, but keeps only the label, the divider
 * and the root as fields. A missing child ends bind with a NullPointerException naming that
 * child's id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemIntegrateOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final View bottomDivider;

  public ListItemIntegrateOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionName, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.optionName = optionName;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIntegrateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_item_list_integrate_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIntegrateOptionBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      // The image must exist for bind to succeed, yet it is never handed to the constructor. Its
      // lookup only enforces the row's structure.
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The cast comes after the image check, so a missing image is reported before a wrong root
      // type could throw ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_option_name;
      TextView optionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // rootView1 is the same object as rootView, already cast to ConstraintLayout.
      return new ListItemIntegrateOptionBinding(rootView1, optionName, bottomDivider);
    }
    // Example: with the image and label present but v_bottom_divider absent, id is
    // R.id.v_bottom_divider and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
