/*
 * Binds a bordered layout of four content cells, each exposed as its own
 * ConfirmationItemContentBinding. bind walks a fixed list of ids: first five border views that
 * must exist but are not kept, then the four content views, each wrapped by a nested bind as soon
 * as it is found. Any absent id stops the walk at that point and becomes a NullPointerException
 * whose message carries the id's resource name. inflate only builds the view tree and defers to
 * bind, so both entry points enforce the same requirements.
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


public final class ConfirmationQuadrupleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationItemContentBinding firstContent;

  @NonNull
  public final ConfirmationItemContentBinding fourthContent;

  @NonNull
  public final ConfirmationItemContentBinding secondContent;

  @NonNull
  public final ConfirmationItemContentBinding thirdContent;

  /**
   * Parameters come in first, fourth, second, third order rather than numeric order. All four
   * share one type, so the compiler cannot catch a swapped argument, and the call in bind must
   * keep this same order.
   */
  public ConfirmationQuadrupleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmationItemContentBinding firstContent,
      @NonNull ConfirmationItemContentBinding fourthContent,
      @NonNull ConfirmationItemContentBinding secondContent,
      @NonNull ConfirmationItemContentBinding thirdContent) {
    this.rootView = rootView;
    this.firstContent = firstContent;
    this.fourthContent = fourthContent;
    this.secondContent = secondContent;
    this.thirdContent = thirdContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationQuadrupleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_bordered_quadruple_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationQuadrupleItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Borders are checked before any content, so if border3 and first_content are both absent
      // the error names border3.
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

      id = R.id.border4;
      View border4 = ViewBindings.findChildViewById(rootView, id);
      if (border4 == null) {
        break missingId;
      }

      id = R.id.border5;
      View border5 = ViewBindings.findChildViewById(rootView, id);
      if (border5 == null) {
        break missingId;
      }

      id = R.id.first_content;
      View firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }
      // The first cell is bound before fourth_content is even looked up, so a failure inside this
      // nested bind surfaces ahead of any later missing id.
      ConfirmationItemContentBinding binding_firstContent = ConfirmationItemContentBinding.bind(firstContent);

      id = R.id.fourth_content;
      View fourthContent = ViewBindings.findChildViewById(rootView, id);
      if (fourthContent == null) {
        break missingId;
      }
      ConfirmationItemContentBinding binding_fourthContent = ConfirmationItemContentBinding.bind(fourthContent);

      id = R.id.second_content;
      View secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }
      ConfirmationItemContentBinding binding_secondContent = ConfirmationItemContentBinding.bind(secondContent);

      id = R.id.third_content;
      View thirdContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdContent == null) {
        break missingId;
      }
      ConfirmationItemContentBinding binding_thirdContent = ConfirmationItemContentBinding.bind(thirdContent);

      return new ConfirmationQuadrupleItemBinding((ConstraintLayout) rootView, binding_firstContent,
          binding_fourthContent, binding_secondContent, binding_thirdContent);
    }
    // getResourceName turns the int id into a package-qualified name, so the message ends in, for
    // example, id/border4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
