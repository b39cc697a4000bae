/*
 * Wraps the update_follow_store_dialog_layout layout, whose root is a NestedScrollView, and
 * exposes a close image, a positive button, title and description texts and a further
 * MaterialTextView. inflate creates the tree and passes it to bind. bind checks eight ids in
 * order, two guidelines, layoutToolbar and the five stored views, and throws naming the first one
 * missing. The guidelines and layoutToolbar are required but not kept.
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

public final class UpdateMelroRexDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Looked up under R.id.imgClose.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Looked up under R.id.positive.
   */
  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Looked up under R.id.title; descriptionText comes from R.id.tv_description.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Looked up under R.id.tv_show_bar_code.
   */
  @NonNull
  public final MaterialTextView showBarCodeText;

  public UpdateMelroRexDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView closeImage, @NonNull MaterialButton positiveButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText,
      @NonNull MaterialTextView showBarCodeText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.showBarCodeText = showBarCodeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateMelroRexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and attached only by the addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.update_follow_store_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateMelroRexDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The guidelines are checked first, so a layout missing guide_line_end reports that id even
      // when every stored view is also missing.
      id = R.id.guide_line_end;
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
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Declared as a plain View, so only the presence of layoutToolbar is required, not its
      // class.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_show_bar_code;
      MaterialTextView showBarCodeText = ViewBindings.findChildViewById(rootView, id);
      if (showBarCodeText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new UpdateMelroRexDialogBinding((NestedScrollView) rootView, closeImage,
          positiveButton, titleText, descriptionText, showBarCodeText);
    }
    // id is the last one assigned before the break, which is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
