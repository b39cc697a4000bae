/*
 * Wraps fragment_suspend_account_already and exposes only its call button. bind requires three
 * children, the button and two text views, and builds the binding from the ConstraintLayout root.
 * inflate creates that root and optionally adds it to the parent before binding.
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
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SuspendAccountAlreadyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from the view with id btnCall.
   */
  @NonNull
  public final MaterialButton callButton;

  public SuspendAccountAlreadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callButton) {
    this.rootView = rootView;
    this.callButton = callButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendAccountAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means bind receives the new root. addView is the only attaching step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_suspend_account_already, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendAccountAlreadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, R.id.btnCall);
      if (btnCall == null) {
        break missingId;
      }

      // Both text views are required but not stored, so removing either from the layout makes bind
      // throw even though no field depends on them.
      id = R.id.suspendAccountContent;
      AppCompatTextView suspendAccountContent = ViewBindings.findChildViewById(rootView, R.id.suspendAccountContent);
      if (suspendAccountContent == null) {
        break missingId;
      }

      id = R.id.suspendAccountLabel;
      AppCompatTextView suspendAccountLabel = ViewBindings.findChildViewById(rootView, R.id.suspendAccountLabel);
      if (suspendAccountLabel == null) {
        break missingId;
      }

      return new SuspendAccountAlreadyBinding((ConstraintLayout) rootView, btnCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name of the first missing id; for example,
    // a layout lacking only suspendAccountLabel reports that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
