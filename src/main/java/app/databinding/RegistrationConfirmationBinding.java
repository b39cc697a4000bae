/*
 * Gives typed access to the registration confirmation screen: the fix-info and register buttons, a
 * RecyclerView and a header binding. inflate builds the tree and passes it to bind, which checks
 * five ids in order and raises a NullPointerException naming the first missing one.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class RegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from button_fix_info and button_register; the field names differ from the layout ids.
   */
  @NonNull
  public final MaterialButton fixInfoButton;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * The RecyclerView is exposed as is; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding over the included toolbar_header view, reached through this field instead of
   * direct view ids.
   */
  @NonNull
  public final ToolbarHeaderBinding toolbarHeader;

  public RegistrationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fixInfoButton, @NonNull MaterialButton registerButton,
      @NonNull RecyclerView recycler, @NonNull ToolbarHeaderBinding toolbarHeader) {
    this.rootView = rootView;
    this.fixInfoButton = fixInfoButton;
    this.registerButton = registerButton;
    this.recycler = recycler;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_registration_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_fix_info;
      MaterialButton buttonFixInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixInfo == null) {
        break missingId;
      }

      id = R.id.button_register;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      // layoutButtons must exist for bind to succeed, but it is not stored.
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar_header;
      View toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }
      // This is the last lookup, so an exception from ToolbarHeaderBinding.bind can only arise
      // after the other four views were found.
      ToolbarHeaderBinding binding_toolbarHeader = ToolbarHeaderBinding.bind(toolbarHeader);

      return new RegistrationConfirmationBinding((ConstraintLayout) rootView, buttonFixInfo,
          buttonRegister, recycler, binding_toolbarHeader);
    }
    // If recycler and toolbar_header are both absent, the message names recycler, which is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
