/*
 * Wraps the fragment_register_sms layout, whose root is a NestedScrollView, and exposes a button,
 * a close image, title and description texts and a further MaterialTextView. inflate creates the
 * tree and passes it to bind. bind checks eight child ids in a fixed order and builds the binding
 * only when all are present. Three of them, the two guidelines and layoutToolbar, are only checked
 * and not kept, so the layout must still contain them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RegisterSmsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Looked up under R.id.imgClose.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Looked up under R.id.tv_description; titleText comes from R.id.tv_title.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Looked up under R.id.tv_show_bar_code.
   */
  @NonNull
  public final MaterialTextView showBarCodeText;

  @NonNull
  public final AppCompatTextView titleText;

  public RegisterSmsBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView descriptionText,
      @NonNull MaterialTextView showBarCodeText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.imgClose = imgClose;
    this.descriptionText = descriptionText;
    this.showBarCodeText = showBarCodeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when attachToParent is true, so the addView below
    // attaches it exactly once. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_register_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      // The guidelines are looked up only to require them; dropping either from the layout makes
      // bind throw.
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Declared as a plain View, so a view of any class under layoutToolbar passes; only its
      // presence matters.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_show_bar_code;
      MaterialTextView tvShowBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBarCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; the stored views are handed
      // over in constructor order.
      return new RegisterSmsBinding((NestedScrollView) rootView, button, imgClose, tvDescription,
          tvShowBarCode, tvTitle);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a missing
    // imgClose gives a message naming imgClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
