/*
 * Forwards every edit of the PIN field to the card sign-in view model as a PinChanged event
 * carrying the field's whole current text.
 */
package app.auth.cardauth;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.cardauth.CardAuthFragment;
import com.torronor.majica.features.auth.cardauth.CardAuthViewModel;

public final class CardAuthPinTextWatcher implements TextWatcher {
    public final CardAuthFragment fragment;

    public CardAuthPinTextWatcher(CardAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        CardAuthViewModel viewModel = fragment.getViewModel();
        // A null sequence becomes the empty string, so PinChanged never holds null and its
        // hashCode cannot throw.
        String obj = charSequence != null ? charSequence.toString() : null;
        if (obj == null) {
            obj = "";
        }
        viewModel.dispatch(new AuthEvent.PinChanged(obj));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
