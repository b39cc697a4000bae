/*
 * Wraps the item_support_setting_switcher view tree under a ConstraintLayout root, exposing its
 * divider, icon, menu name and switch as non-null fields. inflate builds the tree unattached,
 * optionally adds it to the parent, and delegates to bind. bind casts the root first, then
 * requires four ids in a fixed order, passes every view it finds to the constructor, and throws
 * with the resource name of the first missing id.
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
import com.torronor.majica.core2.dialog.CustomRadioTextButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds item_support_setting_switcher. It uses the same talbeLia ids as
 * item_support_setting_default, but requires neither the arrow nor the sub name, and adds
 * talbeLiaSwitch.
 */
public final class ItemTalbeLiaSwitcherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View talbeLiaDivider;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final MaterialTextView settingMenuName;

  /**
   * The switch is a CustomRadioTextButton. A view of another type under id talbeLiaSwitch makes
   * the cast in bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final CustomRadioTextButton talbeLiaSwitch;

  /**
   * The divider parameter is stored in talbeLiaDivider, and settingSwitch is stored in
   * talbeLiaSwitch. bind passes the four views in this parameter order.
   */
  public ItemTalbeLiaSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView settingIcon,
      @NonNull MaterialTextView settingMenuName, @NonNull CustomRadioTextButton settingSwitch) {
    this.rootView = rootView;
    this.talbeLiaDivider = divider;
    this.settingIcon = settingIcon;
    this.settingMenuName = settingMenuName;
    this.talbeLiaSwitch = settingSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalbeLiaSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the optional addView below attaches the root at
    // most once.
    View root = inflater.inflate(R.layout.item_support_setting_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalbeLiaSwitcherBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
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

      id = R.id.talbeLiaMenuName;
      MaterialTextView talbeLiaMenuName =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (talbeLiaMenuName == null) {
        break missingId;
      }

      // The switch is checked last, so when several ids are missing, an earlier one such as
      // talbeLiaIcon is the one reported.
      id = R.id.talbeLiaSwitch;
      CustomRadioTextButton talbeLiaSwitch =
          (CustomRadioTextButton) ViewBindings.findChildViewById(rootView, id);
      if (talbeLiaSwitch == null) {
        break missingId;
      }

      return new ItemTalbeLiaSwitcherBinding(rootView2,
          talbeLiaDivider, talbeLiaIcon, talbeLiaMenuName, talbeLiaSwitch);
    }
    // Example: if only talbeLiaSwitch is missing, the first three lookups pass, id is left at
    // R.id.talbeLiaSwitch, and the message ends in id/talbeLiaSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
