/*
 * Wraps the view tree of the fragment_fennelix_store_complete layout and exposes its go-home
 * button, toolbar and description text as final fields. inflate builds the tree from the layout
 * and passes it to bind. bind looks up each required child in a fixed order. It builds the binding
 * only when every child is present, and otherwise throws an exception naming the first missing id.
 * Callers may also call bind on a tree they inflated themselves, and getRoot then returns the root
 * they passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_fennelix_store_complete. The root must be a LinearLayoutCompat.
 */
public final class FennelixStoreCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Looked up under R.id.bt_go_home; descriptionText comes from R.id.tv_description.
   */
  @NonNull
  public final MaterialButton goHomeButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView descriptionText;

  public FennelixStoreCompleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton goHomeButton, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.goHomeButton = goHomeButton;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FennelixStoreCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params, and false keeps the
    // inflater from attaching it. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fennelix_store_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FennelixStoreCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // app_bar_layout is checked but never stored, so the layout still needs it.
      // findChildViewById is generic, so a child of the wrong class throws ClassCastException here
      // rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_go_home;
      MaterialButton btGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btGoHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // after all children were found.
      return new FennelixStoreCompleteBinding((LinearLayoutCompat) rootView, btGoHome, toolbar,
          tvDescription);
    }
    // id still holds the lookup that broke out. For example, if bt_go_home is absent, the message
    // names it even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
