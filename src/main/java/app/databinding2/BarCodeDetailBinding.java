/*
 * Holds typed references to the views of the fragment_bar_code_detail layout, whose root is a
 * LinearLayoutCompat. inflate creates the layout and passes its root to bind. bind looks up each
 * required child and wraps the header child in its own ToolbarHeaderBinding. It then either builds
 * this holder or throws, naming the first ID it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.core.widget.CustomTextViewClock;

import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBindings;

// View binding for the fragment_bar_code_detail layout.
public final class BarCodeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView cardNumber;

  @NonNull
  public final ImageView imgMajicaCard;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final CustomTextViewClock tvDateTime;

  public BarCodeDetailBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final ImageView cardNumber, @NonNull final ImageView imgMajicaCard,
      @NonNull final ToolbarHeaderBinding layoutHeader,
      @NonNull final CustomTextViewClock tvDateTime) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.imgMajicaCard = imgMajicaCard;
    this.layoutHeader = layoutHeader;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeDetailBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, so the return inside runs only
    // when all four lookups succeed. Example: if the first three are found but tvDateTime is not,
    // id is R.id.tvDateTime at the break and the message ends with :id/tvDateTime.
    missingId: {
      id = R.id.cardNumber;
      final ImageView cardNumber = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardNumber);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.imgMajicaCard;
      final ImageView imgMajicaCard = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgMajicaCard);
      if (imgMajicaCard == null) {
        break missingId;
      }

      id = R.id.layout_header;
      final View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested binding is built only after its view is found, so a missing layout_header fails
      // with this class's message instead.
      final ToolbarHeaderBinding binLayoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.tvDateTime;
      final CustomTextViewClock tvDateTime = (CustomTextViewClock) ViewBindings.findChildViewById(rootView, R.id.tvDateTime);
      if (tvDateTime == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type throws ClassCastException even when
      // every child was found.
      return new BarCodeDetailBinding((LinearLayoutCompat) rootView, cardNumber, imgMajicaCard,
          binLayoutHeader, tvDateTime);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BarCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout parameters; any attaching is done by
    // addView below, before binding.
    final View root = inflater.inflate(R.layout.fragment_bar_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BarCodeDetailBinding.bind(root);
  }

}
