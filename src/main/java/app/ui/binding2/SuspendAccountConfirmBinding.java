/*
 * Wraps fragment_suspend_account_confirm, whose root is a CoordinatorLayout, exposing the confirm
 * button and toolbar. bind walks nine required ids, among them an app bar, a NestedScrollView, an
 * image, several text views and a container. It keeps only two of them and throws on the first one
 * missing. inflate creates the tree and feeds it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SuspendAccountConfirmBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the view found under btnConfirm.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public SuspendAccountConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. Attaching, if
    // requested, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_suspend_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendAccountConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app_bar_layout, btnConfirm, container_my_page,
    // suspendAccountAlreadyTopImg, suspendAccountContent, suspendAccountWarringContent,
    // suspendAccountWarringLabel, toolbar, warringContainer. id is set before each one, so a
    // missing container_my_page stops the walk there and is the name reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container_my_page;
      NestedScrollView containerMyPage = ViewBindings.findChildViewById(rootView, R.id.container_my_page);
      if (containerMyPage == null) {
        break missingId;
      }

      id = R.id.suspendAccountAlreadyTopImg;
      AppCompatImageView suspendAccountAlreadyTopImg = ViewBindings.findChildViewById(rootView, R.id.suspendAccountAlreadyTopImg);
      if (suspendAccountAlreadyTopImg == null) {
        break missingId;
      }

      id = R.id.suspendAccountContent;
      AppCompatTextView suspendAccountContent = ViewBindings.findChildViewById(rootView, R.id.suspendAccountContent);
      if (suspendAccountContent == null) {
        break missingId;
      }

      // These ids are used exactly as spelled; renaming them in the layout without changing them
      // here makes bind throw.
      id = R.id.suspendAccountWarringContent;
      AppCompatTextView suspendAccountWarringContent = ViewBindings.findChildViewById(rootView, R.id.suspendAccountWarringContent);
      if (suspendAccountWarringContent == null) {
        break missingId;
      }

      id = R.id.suspendAccountWarringLabel;
      AppCompatTextView suspendAccountWarringLabel = ViewBindings.findChildViewById(rootView, R.id.suspendAccountWarringLabel);
      if (suspendAccountWarringLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warringContainer;
      LinearLayoutCompat warringContainer = ViewBindings.findChildViewById(rootView, R.id.warringContainer);
      if (warringContainer == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException for any other root type, even when
      // all nine children were found.
      return new SuspendAccountConfirmBinding((CoordinatorLayout) rootView, btnConfirm, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view path ends here with a plain NullPointerException, so callers that handle
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
