/*
 * Binds the fragment_complete layout's button, image and link text. inflate loads the layout and
 * delegates to bind, which checks the three children in order and either builds the binding or
 * throws with the ID that is missing. No nested bindings are involved, and bind checks no view
 * beyond the three it stores.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ImageView imageMajicaCard;

  @NonNull
  public final MaterialTextView linkView;

  public FragmentCompleteBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnRegister, @NonNull final ImageView imageMajicaCard,
      @NonNull final MaterialTextView linkView) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.imageMajicaCard = imageMajicaCard;
    this.linkView = linkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated against the parent for its layout params but is not attached here. It
    // is added below only when attachToParent is true, in which case parent must be non-null.
    final View root = inflater.inflate(R.layout.fragment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one. If both the image and the link
    // are absent, the image's ID is reported because it is checked first.
    missingId: {
      id = R.id.btnRegister;
      final MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.imgMajicaCard;
      final ImageView imageMajicaCard = ViewBindings.findChildViewById(rootView, id);
      if (imageMajicaCard == null) {
        break missingId;
      }

      // The field name differs from the ID: linkView is found under R.id.link.
      id = R.id.link;
      final MaterialTextView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups pass, so a root of
      // another type causes ClassCastException at this point.
      return new FragmentCompleteBinding((ConstraintLayout) rootView, btnRegister, imageMajicaCard,
          linkView);
    }
    // The integer id left from the failed step is turned into its resource name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
