/*
 * Binds the money-expiration popup layout, which has a ConstraintLayout root. bind requires four
 * children, iv_close, layout_header, tv_description and tv_title, checked in that order, and
 * throws a NullPointerException naming the first absent id. Only iv_close (as closeLayout) and
 * tv_description are kept as fields. inflate creates the tree, attaches it when asked and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PopupMoneyExpirationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final MaterialTextView tvDescription;

  public PopupMoneyExpirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull MaterialTextView tvDescription) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoneyExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_popup_money_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoneyExpirationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The view with id iv_close is typed as a RelativeLayout and stored as closeLayout; a view
      // of another type under that id throws ClassCastException at this assignment.
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Here layout_header is a plain RelativeLayout, not a nested binding, and is checked for
      // presence only.
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new PopupMoneyExpirationBinding((ConstraintLayout) rootView, closeLayout,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
