/*
 * Binds the debug-mode layout, whose root is a LinearLayoutCompat holding a toolbar header include
 * and a text view named lnKeyValue. inflate creates the tree without attaching, optionally adds it
 * to the parent, and delegates to bind. bind resolves each child under the root and fails with a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBinding;

public final class DebugModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final TextView lnKeyValue;

  public DebugModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarHeaderBinding layoutHeader, @NonNull TextView lnKeyValue) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.lnKeyValue = lnKeyValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; with attachToParent true, a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fragment_debug_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_header;
      // The lookup reuses the id just stored, so the reported name matches the view that was
      // searched.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested header binding is created before lnKeyValue is looked up, so an exception from
      // it comes first.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.lnKeyValue;
      TextView lnKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (lnKeyValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new DebugModeBinding((LinearLayoutCompat) rootView, binding_layoutHeader, lnKeyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
