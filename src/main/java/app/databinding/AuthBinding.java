/*
 * Wraps the fragment_auth layout, whose root is itself a FragmentContainerView. No child lookup is
 * done, and both fields point at the one inflated view.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.torronor.majica.R;

import java.util.Objects;


public final class AuthBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  /**
   * The same object as rootView, not a child found by id.
   */
  public final FragmentContainerView container;

  public AuthBinding(@NonNull final FragmentContainerView rootView,
      @NonNull final FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBinding bind(@NonNull final View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A root of
    // another type fails on the next cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    final FragmentContainerView container = (FragmentContainerView) rootView;
    return new AuthBinding((FragmentContainerView) rootView, container);
  }
}
