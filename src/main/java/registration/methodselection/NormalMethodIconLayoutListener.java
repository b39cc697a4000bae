/*
 * One-shot layout listener that loads the barcode icon into the normal method image after the
 * observed view is laid out. It removes itself on the first layout change and hands the view's
 * measured width to the fragment's loadMethodIcon.
 */
package registration.methodselection;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.RegistrationMethodSelectionBinding;
import com.torronor.majica.R;
import com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment;

public final class NormalMethodIconLayoutListener implements View.OnLayoutChangeListener {
    public final RegistrationMethodSelectionFragment fragment;
    public final RegistrationMethodSelectionBinding binding;

    public NormalMethodIconLayoutListener(RegistrationMethodSelectionFragment fragment, RegistrationMethodSelectionBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregistering before loading keeps later relayouts from loading the icon again.
        view.removeOnLayoutChangeListener(this);
        RegistrationMethodSelectionFragment fragment = this.fragment;
        AppCompatImageView normalMethodImage = this.binding.normalMethodImage;
        Intrinsics.checkNotNullExpressionValue(normalMethodImage, "imgMethodNormal");
        // The size hint is the observed view's width after layout; a view 480 px wide passes 480.
        // The bounds parameters are ignored.
        RegistrationMethodSelectionFragment.loadMethodIcon(fragment, normalMethodImage, R.drawable.ic_barcode, view.getWidth());
    }
}
