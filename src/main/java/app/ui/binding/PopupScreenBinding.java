/*
 * Holds the image, button list, toolbar and body text of a popup screen layout under a
 * ConstraintLayout root. inflate builds the layout and calls bind. bind looks up the four children
 * in order and returns the holder, or throws naming the first one absent. It has the same fields
 * as FirebasePopupScreenBinding but inflates a different layout and expects a different root type.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.security.phone.AppHelpers;

public final class PopupScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters run image, list, toolbar, body, unlike the field order; bind supplies them in this
   * sequence.
   */
  public PopupScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull RecyclerView rvButtons,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView body) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
    this.rvButtons = rvButtons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_popup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw with id left on that view. If the toolbar is absent, the
    // image and list were found and tv_body is never looked up.
    missingId: {
      id = com.appsflyer.R.id.image;
      AppCompatImageView image =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.rv_buttons;
      RecyclerView rvButtons = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_buttons);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_body;
      AppCompatTextView body = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_body);
      if (body == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new PopupScreenBinding((ConstraintLayout) rootView, image, rvButtons, toolbar, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
