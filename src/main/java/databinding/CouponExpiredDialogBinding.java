/*
 * Holds the views of the coupon_expired_dialog layout: a LinearLayout root containing title,
 * message and positive button. inflate creates the layout and passes it to bind, which finds each
 * view by id and stops at the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torronor.majica.R;
import java.util.Objects;

/**
 * View binding of layout/coupon_expired_dialog.
 */
public final class CouponExpiredDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public final TextView message;

  public final Button positiveButton;

  private CouponExpiredDialogBinding(LinearLayout rootView, TextView title, TextView message, Button positiveButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.positiveButton = positiveButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent and is not attached to one.
   */
  public static CouponExpiredDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponExpiredDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root that parent's layout params. It is attached manually
    // below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.coupon_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  public static CouponExpiredDialogBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // findViewById searches the whole tree, the root included.
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: title");
    }
    TextView message = rootView.findViewById(R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: message");
    }
    Button positiveButton = rootView.findViewById(R.id.positive_button);
    if (positiveButton == null) {
      throw new NullPointerException("Missing required view with ID: positive_button");
    }
    // The root is cast without a check, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new CouponExpiredDialogBinding((LinearLayout) rootView, title, message, positiveButton);
  }
}
