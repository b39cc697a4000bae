/*
 * Binds the item_menu_coupon_filter layout, whose only required child is a TextView with id
 * txtFilter, exposed as filterText. inflate builds the layout and calls bind, which either returns
 * a binding or throws naming txtFilter.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBinding;

public final class MenuTelroNexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  public MenuTelroNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTelroNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching. addView below
    // attaches only when asked, and then needs parent non-null.
    View root = inflater.inflate(R.layout.item_menu_coupon_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTelroNexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView filterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txtFilter);
      if (filterText == null) {
        // id is assigned only on the failing path; Java's definite-assignment rules accept this
        // because the break is the only way to reach the throw.
        id = R.id.txtFilter;
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new MenuTelroNexBinding((ConstraintLayout) rootView, filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
