/*
 * Holds typed references to the toolbar, image, body text and button list of the popup screen
 * layout, under its LinearLayout root. inflate builds the view tree and passes it to bind, which
 * looks each view up by id in order: toolbar, image, body, rv_buttons. The constructor runs only
 * after all four lookups succeed, so no field is ever null.
 */
package com.torronor.majica.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torronor.majica.R;
import java.util.Objects;

/**
 * View binding of layout/fragment_popup_screen.
 */
public final class FragmentPopupScreenBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Toolbar toolbar;

  public final ImageView image;

  public final TextView body;

  public final RecyclerView rvButtons;

  private FragmentPopupScreenBinding(LinearLayout rootView, Toolbar toolbar, ImageView image, TextView body, RecyclerView rvButtons) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.image = image;
    this.body = body;
    this.rvButtons = rvButtons;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params on the XML root are not resolved against any container.
   */
  public static FragmentPopupScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPopupScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root, not the
    // parent; with attachToParent true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_popup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  public static FragmentPopupScreenBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: toolbar");
    }
    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: image");
    }
    TextView body = rootView.findViewById(R.id.body);
    if (body == null) {
      throw new NullPointerException("Missing required view with ID: body");
    }
    RecyclerView rvButtons = rootView.findViewById(R.id.rv_buttons);
    if (rvButtons == null) {
      throw new NullPointerException("Missing required view with ID: rv_buttons");
    }
    // A root that is not a LinearLayout throws ClassCastException here, after all four ids were
    // found.
    return new FragmentPopupScreenBinding((LinearLayout) rootView, toolbar, image, body, rvButtons);
  }
}
