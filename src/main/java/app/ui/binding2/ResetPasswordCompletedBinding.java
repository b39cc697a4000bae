/*
 * Wraps the fragment_reset_password_completed layout, exposing its completion button and toolbar.
 * inflate creates the tree detached, optionally adds it to the parent, and delegates to bind. bind
 * checks three required children and builds the binding from the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ResetPasswordCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCompleted;

  @NonNull
  public final MaterialToolbar toolbar;

  public ResetPasswordCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCompleted, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the inflated root reaches bind rather
    // than the parent. addView then attaches it when asked. A null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.fragment_reset_password_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCompleted;
      MaterialButton btnCompleted = ViewBindings.findChildViewById(rootView, R.id.btnCompleted);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // txtDescription must be present for bind to succeed, yet only its presence is checked; the
      // constructor takes just the button and toolbar.
      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, R.id.txtDescription);
      if (txtDescription == null) {
        break missingId;
      }

      return new ResetPasswordCompletedBinding((ConstraintLayout) rootView, btnCompleted, toolbar);
    }
    // getResourceName turns the int id left by the failed step into its full resource name for the
    // message, so a missing toolbar reports the toolbar's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
