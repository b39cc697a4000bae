/*
 * Collects a web view wrapper, a progress image and a retry container from one layout into
 * non-null fields. inflate creates the tree and passes its root to bind, which looks up the three
 * ids, throws NullPointerException naming the first one missing, and only then calls the private
 * constructor.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.LinearLayout;
import com.torronor.majica.ui.view.ProgressImageView;
import com.torronor.majica.ui.view.SafeWrapperWebView;

/**
 * Binding for fragment_error_term_of_user: its root and the views TermOfUseErrorPage binds.
 */
public final class FragmentErrorTermOfUserBinding extends ViewDataBinding {
  /**
   * Typed as the app's SafeWrapperWebView; bind requires that class or a subclass under
   * wrapper_web_view.
   */
  @NonNull
  public final SafeWrapperWebView wrapperWebView;

  @NonNull
  public final ProgressImageView progressImage;

  /**
   * Kept as a LinearLayout container; no view inside it has a field in this binding.
   */
  @NonNull
  public final LinearLayout llRetry;

  private FragmentErrorTermOfUserBinding(@NonNull View root, @NonNull SafeWrapperWebView wrapperWebView, @NonNull ProgressImageView progressImage, @NonNull LinearLayout llRetry) {
    super(root);
    this.wrapperWebView = wrapperWebView;
    this.progressImage = progressImage;
    this.llRetry = llRetry;
  }

  @NonNull
  public static FragmentErrorTermOfUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params only; attachToParent true then needs parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_error_term_of_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorTermOfUserBinding bind(@NonNull View rootView) {
    // A view of a different class under this id fails with ClassCastException from the generic
    // findViewById, before the null check runs.
    SafeWrapperWebView wrapperWebView = rootView.findViewById(R.id.wrapper_web_view);
    if (wrapperWebView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wrapper_web_view));
    }
    ProgressImageView progressImage = rootView.findViewById(R.id.progress_image);
    if (progressImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_image));
    }
    LinearLayout llRetry = rootView.findViewById(R.id.ll_retry);
    if (llRetry == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_retry));
    }
    return new FragmentErrorTermOfUserBinding(rootView, wrapperWebView, progressImage, llRetry);
  }
}
