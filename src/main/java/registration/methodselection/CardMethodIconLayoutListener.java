/*
 * One-shot layout listener that loads the card method icon once the observed view has a size. On
 * the first layout change it unregisters itself. It then passes the card image and the view's
 * width to the fragment's loadMethodIcon.
 */
package registration.methodselection;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.RegistrationMethodSelectionBinding;
import com.torronor.majica.R;
import com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment;

public final class CardMethodIconLayoutListener implements View.OnLayoutChangeListener {
    public final RegistrationMethodSelectionFragment fragment;
    public final RegistrationMethodSelectionBinding binding;

    public CardMethodIconLayoutListener(RegistrationMethodSelectionFragment fragment, RegistrationMethodSelectionBinding binding) {
         this.fragment = fragment;
         this.binding = binding;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first makes the load happen once; without it, every later layout pass
        // would reload the icon.
        view.removeOnLayoutChangeListener(this);
        RegistrationMethodSelectionFragment fragment = this.fragment;
        AppCompatImageView cardMethodImage = this.binding.cardMethodImage;
        Intrinsics.checkNotNullExpressionValue(cardMethodImage, "imgMethodCard");
        // The width comes from the observed view, not the image; a view laid out 320 px wide
        // passes 320. The eight old and new bounds parameters go unused.
        RegistrationMethodSelectionFragment.loadMethodIcon(fragment, cardMethodImage, R.drawable.ic_cardin, view.getWidth());
    }
}
