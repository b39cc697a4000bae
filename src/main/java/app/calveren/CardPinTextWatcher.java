/*
 * Forwards each edit of the PIN field to the fragment. The new text is dispatched to the view
 * model as a CardPinChanged input, then stored on the navigator view model as its placeholder
 * subtitle. The before and after callbacks do nothing.
 */
package app.calveren;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment;

public final class CardPinTextWatcher implements TextWatcher {
    public final MajicaCalveRenFragment fragment;

    public CardPinTextWatcher(MajicaCalveRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String output;
        if (s != null) {
            output = s.toString();
        } else {
            output = null;
        }
        // A missing CharSequence is turned into "", so CardPinChanged always receives a non-null
        // string.
        if (output == null) output = "";

        // Notify view model
        fragment.getViewModel().dispatch(new CardAuthInput.CardPinChanged(output));

        // Keep the entered PIN on the navigator view model
        fragment.getCalveRenNavigatorViewModel().setPlaceholderSubtitle(output);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
