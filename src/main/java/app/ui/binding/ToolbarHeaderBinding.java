/*
 * Binds the toolbar header layout: an AppBarLayout root containing a toolbar, an action image and
 * a done button. inflate creates the view, and bind casts the root, then finds the three children
 * in order. bind builds the holder when all three exist and otherwise throws a
 * NullPointerException with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public ToolbarHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView actionImage, @NonNull MaterialButton doneButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.toolbar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the done button is missing, id holds R.id.btn_actionbar_done when the break jumps to the
    // throw, and the toolbar is never looked up.
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException
      // ahead of every missing-view check.
      AppBarLayout root = (AppBarLayout) rootView;

      id = R.id.btn_actionbar_action;
      AppCompatImageView actionImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_actionbar_action);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.btn_actionbar_done;
      MaterialButton doneButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_actionbar_done);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarHeaderBinding(root, actionImage, doneButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
