/*
 * Binds a screen made of a header, a text heading, a stroke view and a RecyclerView under a
 * LinearLayoutCompat root. bind looks up the header first and wraps it in a ToolbarHeaderBinding,
 * then requires recycler, stroke and text_header in that order. The stroke must exist but is not
 * stored, so callers work with the header binding, the recycler and the heading text.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ToolbarHeaderBinding;

public final class SelectAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialTextView textHeader;

  public SelectAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarHeaderBinding layoutHeader, @NonNull RecyclerView recycler,
      @NonNull MaterialTextView textHeader) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.recycler = recycler;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This is only a presence check, since the constructor takes no stroke argument.
      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.text_header;
      MaterialTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The constructor takes the header binding, not the raw header view, so callers reach the
      // header's children through layoutHeader.
      return new SelectAddressBinding((LinearLayoutCompat) rootView, binding_layoutHeader, recycler,
          textHeader);
    }
    // For example, a layout without the list yields a message that starts with Missing required
    // view with ID: and ends with the package-qualified name id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
