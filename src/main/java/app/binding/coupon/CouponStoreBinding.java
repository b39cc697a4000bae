/*
 * Binds the children of the item_coupon_store layout (an image, a coupon list, a remove-all label
 * and a store name) to typed fields. inflate builds the layout and passes its root to bind. bind
 * finds each required child in order and either constructs the instance or throws, naming the
 * first id it could not find. layout_remove_all must exist but is not kept.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

public final class CouponStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Found under rv_coupon_list; the field names here do not follow the ids, e.g. removeAllText
   * comes from tv_remove_all and storeName from tv_store_name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView removeAllText;

  @NonNull
  public final TextView storeName;

  public CouponStoreBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView image,
      @NonNull RecyclerView recyclerView, @NonNull TextView removeAllText,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.removeAllText = removeAllText;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching, when asked for, happens through
    // addView below, and parent must then be non-null.
    View root = inflater.inflate(com.torronor.majica.R.layout.item_coupon_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponStoreBinding bind(@NonNull View rootView) {
    // Each missing required child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Every id in this method is qualified with the app's package.
      id = com.torronor.majica.R.id.image;
      AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.layout_remove_all;
      // Checked for presence only; no field keeps this view.
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.layout_remove_all) == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.rv_coupon_list;
      RecyclerView recyclerView =
          (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.rv_coupon_list);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.tv_remove_all;
      TextView removeAllText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.tv_remove_all);
      if (removeAllText == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.tv_store_name;
      TextView storeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.torronor.majica.R.id.tv_store_name);
      if (storeName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; this cast runs only after all five lookups have
      // succeeded.
      return new CouponStoreBinding((LinearLayoutCompat) rootView, image, recyclerView,
          removeAllText, storeName);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
