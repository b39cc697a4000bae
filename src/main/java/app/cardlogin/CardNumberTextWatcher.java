/*
 * Forwards every edit of the card number field to the card login view model as a CardNumberChanged
 * action, logging each change under the fragment's tag; only onTextChanged acts.
 */
package app.cardlogin;

import android.text.Editable;
import android.text.TextWatcher;

import logging.Logger2;
import com.torronor.majica.features.auth.cardlogin.CardLoginFragment;

public final class CardNumberTextWatcher implements TextWatcher {
    public final CardLoginFragment fragment;

    public CardNumberTextWatcher(CardLoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger2.INSTANCE.tag(fragment.getLogTag());
        Logger2.INSTANCE.log("doOnTextChanged setupCardTextInputLayout()");

        // Null text becomes "", keeping the action's value non-null for its hashCode.
        fragment.getViewModel().dispatch(
                new CardLoginAction.CardNumberChanged(
                        s != null ? s.toString() : ""
                )
        );
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
