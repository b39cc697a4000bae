/*
 * Inflates or wraps the fragment_terms_and_others layout and exposes its menu RecyclerView and
 * MaterialToolbar as typed fields. inflate builds the view tree and hands its root to bind. bind
 * checks each required child in turn, then either builds the binding or throws naming the first
 * missing id. getRoot returns that same root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ObreTiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  public ObreTiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuRecycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.menuRecycler = menuRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObreTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root receives layout params suited to it. Attaching
    // is left to addView so that the returned view is the layout root, not the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_terms_and_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObreTiaBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if rv_menus is found but toolbar is absent, id is left as R.id.toolbar.
    missingId: {
      id = R.id.rv_menus;
      RecyclerView rvMenus = ViewBindings.findChildViewById(rootView, R.id.rv_menus);
      if (rvMenus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, R.id.toolbarDivider);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new ObreTiaBinding((ConstraintLayout) rootView, rvMenus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
