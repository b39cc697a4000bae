/*
 * Binds a completion screen with a toolbar, a note title and description, and a button back home
 * under a ConstraintLayout root. inflate builds the tree from fragment_ucs_integrate_complete and
 * passes it to bind. bind requires five children in a fixed order and throws on the first absent
 * one. The explanation text is among the required children but does not become a field, so the
 * binding exposes four views plus the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class NordeVexCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btBackHome;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Filled from tv_note_description. The constructor takes it before noteTitle, although bind
   * looks up the title after it.
   */
  @NonNull
  public final TextView noteDescription;

  @NonNull
  public final TextView noteTitle;

  public NordeVexCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btBackHome, @NonNull MaterialToolbar toolbar,
      @NonNull TextView noteDescription, @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.btBackHome = btBackHome;
    this.toolbar = toolbar;
    this.noteDescription = noteDescription;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NordeVexCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual, so a null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_ucs_integrate_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NordeVexCompleteBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_back_home;
      MaterialButton btBackHome = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btBackHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_explain must be present for bind to succeed, though it is not passed to the
      // constructor.
      id = R.id.tv_explain;
      TextView tvExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The description and title are both TextViews, so the constructor call must keep them in
      // the right order; swapping them would still compile.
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

      // The root is cast only after all five lookups succeed.
      return new NordeVexCompleteBinding((ConstraintLayout) rootView, btBackHome, toolbar,
          noteDescription, noteTitle);
    }
    // Example: if tv_explain is missing, the block breaks with id at R.id.tv_explain, so the
    // message names it even though no field refers to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
