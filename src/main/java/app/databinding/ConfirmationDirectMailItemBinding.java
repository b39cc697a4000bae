/*
 * Wraps an inflated confirmation item whose root is a ConstraintLayout holding one nested
 * single-item view, and exposes that child as a ConfirmationSingleItemBinding. inflate builds the
 * view tree and hands it to bind. bind finds the child, binds it in turn and keeps the cast root
 * for getRoot. If the child is missing, bind throws a NullPointerException that names it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;


/**
 * R in this file is com.appsflyer.R. The layout name below is read from com.torronor.majica.R
 * instead.
 */
public final class ConfirmationDirectMailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationSingleItemBinding content;

  public ConfirmationDirectMailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmationSingleItemBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationDirectMailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.torronor.majica.R.layout.confirmation_direct_mail_item_layout, parent, false);
    // The inflater is always told not to attach, so attaching happens here instead, and a true
    // attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDirectMailItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind checks its own bottom_border, content and top_border, so a border missing
      // inside the child throws from there and names that inner id, not content.
      ConfirmationSingleItemBinding binding_content = ConfirmationSingleItemBinding.bind(content);

      return new ConfirmationDirectMailItemBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
