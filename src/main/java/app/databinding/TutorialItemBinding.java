/*
 * Binds one page of item_tutorial, holding its ConstraintLayout root and the image view inside it.
 * With a single required view, bind needs no labelled block. It looks up img_tutorial once and
 * throws a NullPointerException naming the id if it is absent; otherwise it builds the binding.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;


public final class TutorialItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imgTutorial;

  public TutorialItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imgTutorial) {
    this.rootView = rootView;
    this.imgTutorial = imgTutorial;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached, so the parent only gives layout params. When attachToParent is true,
    // parent must be non-null.
    final View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialItemBinding bind(@NonNull final View rootView) {
    final int id = R.id.img_tutorial;
    final AppCompatImageView imgTutorial = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgTutorial == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the item's top view is not a ConstraintLayout.
    return new TutorialItemBinding((ConstraintLayout) rootView, imgTutorial);
  }
}
