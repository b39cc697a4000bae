/*
 * Sends each change of the Pinno field text to the card login view model as a PinnoChanged action;
 * the before and after callbacks do nothing.
 */
package app.cardlogin;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.cardlogin.CardLoginFragment;

public final class PinnoTextWatcher implements TextWatcher {
    public final CardLoginFragment fragment;

    public PinnoTextWatcher(CardLoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null text is sent as "" so the action's value stays non-null.
        fragment.getViewModel().dispatch(
                new CardLoginAction.PinnoChanged(s != null ? s.toString() : "")
        );
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
