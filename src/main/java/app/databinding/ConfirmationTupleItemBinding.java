/*
 * Binds a bordered two-cell layout whose two content views are exposed as
 * ConfirmationItemContentBinding fields. bind requires three border views and both content views
 * to exist, checks the borders first, keeps only the contents, then casts the root to
 * ConstraintLayout. inflate and bind share that check, so a layout missing any of the five ids
 * cannot produce a binding. Instead bind throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;


public final class ConfirmationTupleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationItemContentBinding firstContent;

  @NonNull
  public final ConfirmationItemContentBinding secondContent;

  /**
   * Both content parameters share one type, so passing them in the wrong order still compiles but
   * swaps the cells.
   */
  public ConfirmationTupleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmationItemContentBinding firstContent,
      @NonNull ConfirmationItemContentBinding secondContent) {
    this.rootView = rootView;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationTupleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_bordered_tuple_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationTupleItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The shared id variable is reassigned before each lookup, so after a break it still holds
      // the id that failed, and the message relies on that.
      id = R.id.border1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border3;
      View border3 = ViewBindings.findChildViewById(rootView, id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.first_content;
      View firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }
      ConfirmationItemContentBinding binding_firstContent = ConfirmationItemContentBinding.bind(firstContent);

      id = R.id.second_content;
      View secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }
      ConfirmationItemContentBinding binding_secondContent = ConfirmationItemContentBinding.bind(secondContent);

      // Reached only after all five lookups succeed; ConfirmationGenderBirthdateItemBinding gets
      // here through its nested bind.
      return new ConfirmationTupleItemBinding((ConstraintLayout) rootView, binding_firstContent,
          binding_secondContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
