/*
 * Forwards each edit of the card number field to the fragment. The new text goes to the view model
 * as a CardNoChanged input and then to the navigator view model as its placeholder title. Only
 * onTextChanged does any work.
 */
package app.calveren;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment;

// Text Watchers
public final class CardNoTextWatcher implements TextWatcher {
    public final MajicaCalveRenFragment fragment;

    public CardNoTextWatcher(MajicaCalveRenFragment fragment) {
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
        // A null CharSequence becomes "", so neither receiver ever sees null.
        if (output == null) output = "";

        // Notify view model
        fragment.getViewModel().dispatch(new CardAuthInput.CardNoChanged(output));

        // Keep the entered card number on the navigator view model
        fragment.getCalveRenNavigatorViewModel().setPlaceholderTitle(output);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
