/*
 * Wraps fragment_suspend_account_delete without any child lookups, exposing only its LinearLayout
 * root. inflate creates the tree and bind wraps the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBinding;

public final class TelnoRiaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TelnoRiaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TelnoRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suspend_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelnoRiaBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. No children are required,
    // so this is the only presence check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new TelnoRiaBinding((LinearLayout) rootView);
  }
}
