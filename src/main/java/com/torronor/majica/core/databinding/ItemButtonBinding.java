/*
 * Holds a typed reference to the single button of the item_button layout, under its FrameLayout
 * root; inflate builds the tree and bind finds the button by id.
 */
package com.torronor.majica.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.torronor.majica.R;
import java.util.Objects;

/**
 * View binding of layout/item_button.
 */
public final class ItemButtonBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Button button;

  private ItemButtonBinding(FrameLayout rootView, Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent, which must be non-null
    // when attachToParent is true, gets it below.
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  public static ItemButtonBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    Button button = rootView.findViewById(R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: button");
    }
    // A root of any type other than FrameLayout fails this cast.
    return new ItemButtonBinding((FrameLayout) rootView, button);
  }
}
