/*
 * Wraps the item_support_follow_store view tree, whose root is a ConstraintLayout, exposing the
 * root again as content together with a store icon and a store title. inflate builds the tree
 * unattached, optionally adds it to the parent, and delegates to bind. bind casts the root first,
 * then requires three child ids in turn, and throws with the resource name of the first missing
 * one. The arrow image is checked but not kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSupportMelroRexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this field with the root view itself, so content and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView storeIcon;

  @NonNull
  public final MaterialTextView storeTitle;

  public ItemSupportMelroRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView storeIcon,
      @NonNull MaterialTextView storeTitle) {
    this.rootView = rootView;
    this.content = content;
    this.storeIcon = storeIcon;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportMelroRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_support_follow_store, so the layout name does not follow
    // the class name. It is inflated unattached so that addView below attaches it at most once.
    View root = inflater.inflate(R.layout.item_support_follow_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportMelroRexBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // img_menu_arrow is required for binding to succeed but is not passed to the constructor, so
      // no field exposes it.
      id = R.id.img_menu_arrow;
      AppCompatImageView imgMenuArrow =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMenuArrow == null) {
        break missingId;
      }

      id = R.id.img_store_icon;
      AppCompatImageView storeIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.txt_store_title;
      MaterialTextView storeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      return new ItemSupportMelroRexBinding((ConstraintLayout) rootView, content, storeIcon,
          storeTitle);
    }
    // Example: if txt_store_title is missing, both image lookups pass, id is left at
    // R.id.txt_store_title, and the message ends in id/txt_store_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
