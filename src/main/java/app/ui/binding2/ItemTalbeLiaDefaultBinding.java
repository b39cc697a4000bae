/*
 * Wraps the item_support_setting_default view tree under a ConstraintLayout root, exposing its
 * divider, icon and menu name as non-null fields. inflate creates the tree unattached, optionally
 * adds it to the parent, and delegates to bind. bind casts the root first, then requires five
 * talbeLia ids in a fixed order: three feed the constructor, and the arrow and sub name only need
 * to exist. When an id is missing, bind throws with that id's resource name instead of returning a
 * partial binding.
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

/**
 * Binds item_support_setting_default. talbeLiaDivider keeps its id's name; the others drop the
 * talbeLia prefix of the ids: settingIcon is talbeLiaIcon, and settingMenuName is
 * talbeLiaMenuName.
 */
public final class ItemTalbeLiaDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View talbeLiaDivider;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final MaterialTextView settingMenuName;

  /**
   * The divider parameter is stored in talbeLiaDivider. bind passes the views positionally in the
   * order divider, icon, menu name.
   */
  public ItemTalbeLiaDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView settingIcon,
      @NonNull MaterialTextView settingMenuName) {
    this.rootView = rootView;
    this.talbeLiaDivider = divider;
    this.settingIcon = settingIcon;
    this.settingMenuName = settingMenuName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalbeLiaDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the optional addView below does the only attach.
    View root = inflater.inflate(R.layout.item_support_setting_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalbeLiaDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child can be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.talbeLiaDivider;
      View talbeLiaDivider = ViewBindings.findChildViewById(rootView, id);
      if (talbeLiaDivider == null) {
        break missingId;
      }

      id = R.id.talbeLiaIcon;
      AppCompatImageView talbeLiaIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (talbeLiaIcon == null) {
        break missingId;
      }

      // talbeLiaIconArrow must exist for binding to succeed but is not kept. The same holds for
      // talbeLiaMenuSubName below.
      id = R.id.talbeLiaIconArrow;
      AppCompatImageView talbeLiaIconArrow =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (talbeLiaIconArrow == null) {
        break missingId;
      }

      id = R.id.talbeLiaMenuName;
      MaterialTextView talbeLiaMenuName =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (talbeLiaMenuName == null) {
        break missingId;
      }

      id = R.id.talbeLiaMenuSubName;
      MaterialTextView talbeLiaMenuSubName =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (talbeLiaMenuSubName == null) {
        break missingId;
      }

      return new ItemTalbeLiaDefaultBinding(rootView2,
          talbeLiaDivider, talbeLiaIcon, talbeLiaMenuName);
    }
    // Example: if talbeLiaMenuSubName is absent, the first four lookups pass, id is left at that
    // last id, and the message names id/talbeLiaMenuSubName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
