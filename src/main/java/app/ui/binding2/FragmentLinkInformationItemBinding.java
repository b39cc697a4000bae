/*
 * Wraps one fragment_link_information_item view tree, whose root is a ConstraintLayout, exposing
 * an icon and two text views as non-null fields. inflate creates the tree unattached, optionally
 * adds it to the parent, and then calls bind. bind casts the root first, then requires four child
 * ids and throws with the first missing id's resource name. One of those four is checked but not
 * kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;

public final class FragmentLinkInformationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from id iv.
   */
  @NonNull
  public final ImageView icon;

  /**
   * This field is filled from id tvName, and nameStatus is filled from tvNameStatus.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameStatus;

  public FragmentLinkInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView nameStatus) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.nameStatus = nameStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkInformationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // iv_arrow_right is required for binding to succeed but is not passed on, so no field
      // exposes it.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameStatus;
      TextView tvNameStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameStatus == null) {
        break missingId;
      }

      return new FragmentLinkInformationItemBinding(rootView2, iv, tvName,
          tvNameStatus);
    }
    // Example: if tvName is missing, iv and iv_arrow_right pass, id is left at R.id.tvName, and
    // the message ends in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
