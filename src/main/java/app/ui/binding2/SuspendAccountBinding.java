/*
 * Wraps fragment_suspend_account, exposing its next button and toolbar. inflate builds the tree
 * and delegates to bind. bind walks six required ids in a fixed order and keeps only two of the
 * views it finds. It either returns a binding over the ConstraintLayout root or throws naming the
 * first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SuspendAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under btnNextToSuspend.
   */
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the root and the two views unchecked; calling it directly skips the presence checks
   * that bind performs.
   */
  public SuspendAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so that bind receives it rather than the parent.
    // addView follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_suspend_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextToSuspend;
      MaterialButton btnNextToSuspend = ViewBindings.findChildViewById(rootView, R.id.btnNextToSuspend);
      if (btnNextToSuspend == null) {
        break missingId;
      }

      // The description, image frame and two precaution views are looked up only to enforce their
      // presence; none of them reaches the constructor.
      id = R.id.suspendAccountDescriptionText;
      AppCompatTextView suspendAccountDescriptionText = ViewBindings.findChildViewById(rootView, R.id.suspendAccountDescriptionText);
      if (suspendAccountDescriptionText == null) {
        break missingId;
      }

      id = R.id.suspendAccountImgFrame;
      AppCompatImageView suspendAccountImgFrame = ViewBindings.findChildViewById(rootView, R.id.suspendAccountImgFrame);
      if (suspendAccountImgFrame == null) {
        break missingId;
      }

      id = R.id.suspendAccountPrecautionsContent;
      AppCompatTextView suspendAccountPrecautionsContent = ViewBindings.findChildViewById(rootView, R.id.suspendAccountPrecautionsContent);
      if (suspendAccountPrecautionsContent == null) {
        break missingId;
      }

      id = R.id.suspendAccountPrecautionsText;
      AppCompatTextView suspendAccountPrecautionsText = ViewBindings.findChildViewById(rootView, R.id.suspendAccountPrecautionsText);
      if (suspendAccountPrecautionsText == null) {
        break missingId;
      }

      // toolbar is the last lookup, so if it and an earlier id are both absent, the message names
      // the earlier one.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new SuspendAccountBinding((ConstraintLayout) rootView, btnNextToSuspend, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
