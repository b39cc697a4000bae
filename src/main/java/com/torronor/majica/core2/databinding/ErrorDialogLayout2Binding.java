/*
 * Holds typed references to the icon, title, message, link and button of the error dialog layout,
 * under its LinearLayout root. inflate builds the view tree and passes it to bind, which looks the
 * five views up by id in a fixed order and stops at the first one absent. The constructor runs
 * only after every lookup succeeds, so no field is null.
 */
package com.torronor.majica.core2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torronor.majica.R;
import java.util.Objects;

/**
 * View binding of layout/error_dialog_layout_2.
 */
public final class ErrorDialogLayout2Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final TextView message;

  public final TextView link;

  public final Button button;

  private ErrorDialogLayout2Binding(LinearLayout rootView, ImageView icon, TextView title, TextView message, TextView link, Button button) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.link = link;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned detached and its XML layout params have no
   * container to resolve against.
   */
  public static ErrorDialogLayout2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ErrorDialogLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout's root; attaching
    // is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.error_dialog_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  public static ErrorDialogLayout2Binding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Lookups search the whole subtree of rootView, so each id may sit at any depth.
    ImageView icon = rootView.findViewById(R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: icon");
    }
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: title");
    }
    TextView message = rootView.findViewById(R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: message");
    }
    TextView link = rootView.findViewById(R.id.link);
    if (link == null) {
      throw new NullPointerException("Missing required view with ID: link");
    }
    Button button = rootView.findViewById(R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: button");
    }
    // The cast needs a LinearLayout root; another root type throws ClassCastException here.
    return new ErrorDialogLayout2Binding((LinearLayout) rootView, icon, title, message, link, button);
  }
}
