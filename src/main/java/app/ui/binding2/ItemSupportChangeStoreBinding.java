/*
 * Wraps one item_support_change_store view tree, whose root is a ConstraintLayout, exposing a
 * store logo, a check image and a short-name text as non-null fields. inflate creates the tree
 * unattached, optionally adds it to the parent, and then calls bind. bind requires three child ids
 * and throws with the resource name of the first missing one, so it never builds a partial
 * binding.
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

public final class ItemSupportChangeStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStoreLogo;

  /**
   * Despite its name, this field is typed as ImageView, and the view with id materialCheckBox must
   * be an ImageView or the cast in bind throws.
   */
  @NonNull
  public final ImageView materialCheckBox;

  @NonNull
  public final TextView textShortName;

  public ItemSupportChangeStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStoreLogo, @NonNull ImageView materialCheckBox,
      @NonNull TextView textShortName) {
    this.rootView = rootView;
    this.imgStoreLogo = imgStoreLogo;
    this.materialCheckBox = materialCheckBox;
    this.textShortName = textShortName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportChangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the optional addView below does the only attach.
    View root = inflater.inflate(R.layout.item_support_change_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportChangeStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, and the throw
    // below turns that id into its resource name.
    missingId: {
      id = R.id.img_store_logo;
      ImageView imgStoreLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStoreLogo == null) {
        break missingId;
      }

      id = R.id.materialCheckBox;
      ImageView materialCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      // The root is cast after the first two lookups. A missing img_store_logo or materialCheckBox
      // is therefore reported before a root of the wrong type, which throws ClassCastException
      // here before text_short_name is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_short_name;
      TextView textShortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShortName == null) {
        break missingId;
      }

      return new ItemSupportChangeStoreBinding(root, imgStoreLogo,
          materialCheckBox, textShortName);
    }
    // Example: if only text_short_name is missing, id is left at R.id.text_short_name, and the
    // message ends in id/text_short_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
