/*
 * Binds the store_item_layout view tree: a checkbox and two text views under a ConstraintLayout
 * root. inflate loads the layout and passes it to bind. bind checks the three IDs in order and
 * either returns the binding or throws with the first one missing. All three views it checks are
 * stored as fields, and there are no nested bindings.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class StoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox materialCheckBox;

  @NonNull
  public final TextView textShortName;

  @NonNull
  public final TextView textZipcodeAddress;

  public StoreItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCheckBox materialCheckBox, @NonNull final TextView textShortName,
      @NonNull final TextView textZipcodeAddress) {
    this.rootView = rootView;
    this.materialCheckBox = materialCheckBox;
    this.textShortName = textShortName;
    this.textZipcodeAddress = textZipcodeAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view gets layout params from the parent but is attached only below, when attachToParent
    // is true; in that case parent must be non-null.
    final View root = inflater.inflate(R.layout.store_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull final View rootView) {
    int id;
    // Setting id before each lookup means the throw reports the first view not found. For example,
    // a layout missing both text views names text_short_name, which is checked first.
    missingId: {
      id = R.id.materialCheckBox;
      final MaterialCheckBox materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      id = R.id.text_short_name;
      final TextView textShortName = ViewBindings.findChildViewById(rootView, id);
      if (textShortName == null) {
        break missingId;
      }

      id = R.id.text_zipcode_address;
      final TextView textZipcodeAddress = ViewBindings.findChildViewById(rootView, id);
      if (textZipcodeAddress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups pass, so a different
      // root type throws ClassCastException here.
      return new StoreItemBinding((ConstraintLayout) rootView, materialCheckBox, textShortName,
          textZipcodeAddress);
    }
    // The integer ID left by the failed step becomes its full resource name in the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
