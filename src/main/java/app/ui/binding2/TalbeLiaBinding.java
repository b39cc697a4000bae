/*
 * Wraps fragment_support_setting, exposing a RecyclerView and the toolbar over a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind requires talbeLiaRcv, toolbar and
 * toolbarDivider in that order and throws naming the first one absent.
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

public final class TalbeLiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set once by the constructor; when the binding comes from bind, this holds the RecyclerView
   * that bind confirmed exists.
   */
  @NonNull
  public final RecyclerView settingRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  public TalbeLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingRecycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.settingRecycler = settingRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TalbeLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the root itself. With attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_support_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalbeLiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.talbeLiaRcv;
      RecyclerView talbeLiaRcv = ViewBindings.findChildViewById(rootView, R.id.talbeLiaRcv);
      if (talbeLiaRcv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarDivider has to exist for bind to succeed, but only its presence is checked.
      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, R.id.toolbarDivider);
      if (toolbarDivider == null) {
        break missingId;
      }

      // talbeLiaRcv becomes settingRecycler. The cast fails if the root is not a
      // ConstraintLayout.
      return new TalbeLiaBinding((ConstraintLayout) rootView, talbeLiaRcv, toolbar);
    }
    // Reached only through a break, with id holding the failed lookup; for example, a layout
    // missing only toolbar reports the toolbar's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
