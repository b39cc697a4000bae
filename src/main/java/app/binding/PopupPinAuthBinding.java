/*
 * Binds the PIN re-authentication popup: a LinearLayout root with one re-authenticate button.
 * inflate builds the tree without attaching, adds it to the parent when asked and calls bind. bind
 * throws a NullPointerException naming buttonReAuthenticate if the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class PopupPinAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonReAuthenticate;

  public PopupPinAuthBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonReAuthenticate) {
    this.rootView = rootView;
    this.buttonReAuthenticate = buttonReAuthenticate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.fragment_popup_pin_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPinAuthBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing its id is reported.
    int id;
    missingId: {
      id = R.id.buttonReAuthenticate;
      // A view with this id that is not a MaterialButton throws ClassCastException here instead of
      // the missing-id error.
      MaterialButton buttonReAuthenticate = ViewBindings.findChildViewById(rootView, R.id.buttonReAuthenticate);
      if (buttonReAuthenticate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new PopupPinAuthBinding((LinearLayout) rootView, buttonReAuthenticate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
