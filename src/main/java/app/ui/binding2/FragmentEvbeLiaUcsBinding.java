/*
 * Wraps the view tree of the fragment_finish_integration_ucs layout, whose root is a
 * LinearLayoutCompat, in an object with typed, non-null fields for its button, its header and
 * three text views. inflate creates the tree unattached, optionally adds it to the parent, and
 * then delegates to bind. bind checks each required id in turn and either constructs the binding
 * or throws with the resource name of the first id that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;
import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEvbeLiaUcsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonBackToHome;

  /**
   * Holds the nested binding for the header, which bind builds from the view with id layoutHeader.
   */
  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  /**
   * This field is filled from id tv_desc; the field names drop the tv_ prefix and the ids'
   * underscores.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView noteDescription;

  @NonNull
  public final TextView noteTitle;

  public FragmentEvbeLiaUcsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonBackToHome, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull TextView description, @NonNull TextView noteDescription,
      @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.buttonBackToHome = buttonBackToHome;
    this.layoutHeader = layoutHeader;
    this.description = description;
    this.noteDescription = noteDescription;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvbeLiaUcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_finish_integration_ucs, so the layout name does not
    // follow the class name. It is inflated unattached so that the optional addView below is the
    // only attach.
    View root = inflater.inflate(R.layout.fragment_finish_integration_ucs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvbeLiaUcsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // The first lookup that returns null leaves this block with id set to the failing id, and that
    // id is then turned into the exception message after the block.
    missingId: {
      id = R.id.btn_back_to_home;
      MaterialButton buttonBackToHome =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToHome == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      // This cast sits between lookups: if btn_back_to_home or layoutHeader is missing, that id is
      // reported before the root's type is ever checked, and if the root is not a
      // LinearLayoutCompat the cast throws ClassCastException before tv_desc is looked up.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.tv_desc;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_note_description;
      TextView noteDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteDescription == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView noteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      return new FragmentEvbeLiaUcsBinding(rootView2, buttonBackToHome,
          binding_layoutHeader, description, noteDescription, noteTitle);
    }
    // Example: with tv_note_title absent, the first four lookups succeed, id is left at
    // R.id.tv_note_title, and the message ends in id/tv_note_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
