/*
 * Binds the single-item layout to a title and a content TextView. inflate creates the tree
 * unattached and then calls bind. bind looks up text_content before text_title and keeps the root
 * ConstraintLayout with both views. The first ID not found decides the exception message.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.torronor.majica.R;

public final class ConfirmationSingleItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  public ConfirmationSingleItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationSingleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationSingleItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      // This check is reached only if text_content was found. If both views are absent, the error
      // names text_content, because the block exits at the first miss.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The constructor takes content before title, matching the lookup order; both are TextView,
      // so the compiler would not catch the two being swapped.
      return new ConfirmationSingleItemBinding2((ConstraintLayout) rootView, textContent,
          textTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
