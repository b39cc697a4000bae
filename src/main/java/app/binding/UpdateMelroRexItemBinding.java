/*
 * Wraps one row of the item_update_follow_store layout: a ConstraintLayout root, a logo image, an
 * ImageView found under materialCheckBox and a short-name text. inflate passes the new row to
 * bind. bind requires the three children in order and throws naming the first missing id.
 */
package app.binding;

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

public final class UpdateMelroRexItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView storeLogo;

  /**
   * Typed as ImageView, so the view under R.id.materialCheckBox is bound as an image, not as a
   * checkbox widget.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView shortNameText;

  public UpdateMelroRexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storeLogo, @NonNull ImageView checkBox, @NonNull TextView shortNameText) {
    this.rootView = rootView;
    this.storeLogo = storeLogo;
    this.checkBox = checkBox;
    this.shortNameText = shortNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateMelroRexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached only by the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_update_follow_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateMelroRexItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_store_logo;
      ImageView imgStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreLogo == null) {
        break missingId;
      }

      id = R.id.materialCheckBox;
      ImageView materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      // The cast runs before text_short_name is looked up. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when that text view is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_short_name;
      TextView textShortName = ViewBindings.findChildViewById(rootView, id);
      if (textShortName == null) {
        break missingId;
      }

      // The stored views come from img_store_logo, materialCheckBox and text_short_name, in that
      // order.
      return new UpdateMelroRexItemBinding(root, imgStoreLogo, materialCheckBox, textShortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
