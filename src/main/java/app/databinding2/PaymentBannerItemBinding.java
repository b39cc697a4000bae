/*
 * Wraps the payment_banner_item layout, whose root is a single image view. bind therefore does no
 * child lookups and stores that one view as both rootView and image. inflate creates the view and
 * delegates to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

// View binding for the payment_banner_item layout; the root view is the image itself.
public final class PaymentBannerItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  public PaymentBannerItemBinding(@NonNull final AppCompatImageView rootView,
      @NonNull final AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerItemBinding bind(@NonNull final View rootView) {
    // Without this check a null would pass the cast below and be stored in both non-null fields;
    // here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    final AppCompatImageView root = (AppCompatImageView) rootView;
    return new PaymentBannerItemBinding(root, root);
  }

  @NonNull
  public static PaymentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.payment_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PaymentBannerItemBinding.bind(root);
  }

}
