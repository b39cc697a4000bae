/*
 * Binds a card entry form: a toolbar, number and PIN input layouts, a warning text, a description
 * and a next button on a ConstraintLayout root. inflate creates the tree from
 * fragment_majica_integrate_card and calls bind. bind looks up seven children in order and throws
 * on the first one absent. Six of them become fields alongside the root, and the warning title is
 * checked but not stored.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class MajicaCalveRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final TextInputLayout cardNoLayout;

  @NonNull
  public final TextInputLayout cardPinLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bound to tv_auth_warning. The separate tv_auth_warning_title view is not exposed.
   */
  @NonNull
  public final TextView authWarning;

  @NonNull
  public final TextView description;

  public MajicaCalveRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNext, @NonNull TextInputLayout cardNoLayout,
      @NonNull TextInputLayout cardPinLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView authWarning, @NonNull TextView description) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cardNoLayout = cardNoLayout;
    this.cardPinLayout = cardPinLayout;
    this.toolbar = toolbar;
    this.authWarning = authWarning;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajicaCalveRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. With attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_majica_integrate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajicaCalveRenBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one child
      // is missing.
      id = R.id.bt_next;
      MaterialButton btNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.layout_card_no;
      // The field holds the TextInputLayout, not its inner edit text, so callers reach the typed
      // value through this layout.
      TextInputLayout cardNoLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardNoLayout == null) {
        break missingId;
      }

      id = R.id.layout_card_pin;
      TextInputLayout cardPinLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardPinLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth_warning;
      TextView authWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authWarning == null) {
        break missingId;
      }

      // The title must be present or bind fails, but it is not handed to the constructor and no
      // field keeps it.
      id = R.id.tv_auth_warning_title;
      TextView authWarningTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, not the lookup order. The two
      // TextInputLayouts have the same type, so swapping them would still compile.
      return new MajicaCalveRenBinding((ConstraintLayout) rootView, btNext, cardNoLayout,
          cardPinLayout, toolbar, authWarning, description);
    }
    // Example: with the first five children found and tv_auth_warning_title missing, id is
    // R.id.tv_auth_warning_title and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
