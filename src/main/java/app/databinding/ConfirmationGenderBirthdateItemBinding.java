/*
 * Binds a confirmation item whose root is a FrameLayout around one two-part child, and exposes
 * that child as a ConfirmationTupleItemBinding. inflate inflates without attaching, adds the root
 * to parent if asked, then defers to bind. bind finds the child by id, binds it and casts the
 * root. A missing child id ends in a NullPointerException built from the id's resource name.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;


/**
 * R in this file is com.appsflyer.R. The layout name below is read from com.torronor.majica.R
 * instead.
 */
public final class ConfirmationGenderBirthdateItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConfirmationTupleItemBinding content;

  public ConfirmationGenderBirthdateItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConfirmationTupleItemBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationGenderBirthdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.torronor.majica.R.layout.confirmation_gender_birthdate_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationGenderBirthdateItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The tuple bind requires three borders and two content views inside this child, and the
      // first of them that is missing is reported instead of content.
      ConfirmationTupleItemBinding binding_content = ConfirmationTupleItemBinding.bind(content);

      // The cast needs the root to be a FrameLayout, and any other root type raises a
      // ClassCastException here.
      return new ConfirmationGenderBirthdateItemBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
