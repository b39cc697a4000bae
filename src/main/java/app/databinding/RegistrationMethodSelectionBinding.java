/*
 * Gives typed access to the registration method selection screen, whose root is a
 * LinearLayoutCompat: two card views, their two images and a header binding. inflate creates the
 * tree and passes it to bind, which checks nine ids in order and fails on the first missing one
 * with a NullPointerException naming it. The four title and description texts are required but not
 * stored.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;

public final class RegistrationMethodSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * registerButton and registerButtonCard are CardViews, not buttons, bound from btn_register and
   * btn_register_card.
   */
  @NonNull
  public final CardView registerButton;

  @NonNull
  public final CardView registerButtonCard;

  /**
   * cardMethodImage comes from imgMethodCard and normalMethodImage from imgMethodNormal; the
   * constructor takes the card image before the normal one, and bind passes them in that order.
   */
  @NonNull
  public final AppCompatImageView cardMethodImage;

  @NonNull
  public final AppCompatImageView normalMethodImage;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  public RegistrationMethodSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView registerButton, @NonNull CardView registerButtonCard,
      @NonNull AppCompatImageView cardMethodImage, @NonNull AppCompatImageView normalMethodImage,
      @NonNull ToolbarHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.registerButtonCard = registerButtonCard;
    this.cardMethodImage = cardMethodImage;
    this.normalMethodImage = normalMethodImage;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationMethodSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_register;
      CardView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_register_card;
      CardView btnRegisterCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterCard == null) {
        break missingId;
      }

      id = R.id.imgMethodCard;
      AppCompatImageView imgMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (imgMethodCard == null) {
        break missingId;
      }

      id = R.id.imgMethodNormal;
      AppCompatImageView imgMethodNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgMethodNormal == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layout_header = ViewBindings.findChildViewById(rootView, id);
      if (layout_header == null) {
        break missingId;
      }
      // The header is bound before the four text views are checked, so an exception from
      // ToolbarHeaderBinding.bind skips those checks and the missing-id message.
      ToolbarHeaderBinding binding_layout_header = ToolbarHeaderBinding.bind(layout_header);

      // The four AppCompatTextView lookups only enforce that the texts exist; none reaches the
      // constructor.
      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCard;
      AppCompatTextView tvDescriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCard;
      AppCompatTextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a ConstraintLayout or any other
      // root throws ClassCastException.
      return new RegistrationMethodSelectionBinding((LinearLayoutCompat) rootView, btnRegister,
          btnRegisterCard, imgMethodCard, imgMethodNormal, binding_layout_header);
    }
    // If btn_register_card and tvTitle are both missing, btn_register_card is checked first and is
    // the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
