/*
 * Forwards each edit of the last-name katakana input to the fragment's view model as a
 * LastNameKatakanaChanged event carrying the whole text. Only onTextChanged dispatches; the other
 * callbacks are empty.
 */
package app.personalinfo.model;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;

public final class LastNameKatakanaTextWatcher implements TextWatcher {

    public final PersonalInfoInputFragment fragment;

    public LastNameKatakanaTextWatcher(final PersonalInfoInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(
            final CharSequence s,
            final int start,
            final int count,
            final int after
    ) {

    }

    @Override
    public void onTextChanged(
            final CharSequence s,
            final int start,
            final int before,
            final int count
    ) {
        final String inputString = s != null ? s.toString() : null;
        // Null maps to "", so the payload is never null; start, before and count are not used, as
        // the complete text replaces the previous value on every change.
        final String lastNameKatakanaComponentName = inputString == null ? "" : inputString;
        PersonalInfoEvent.LastNameKatakanaChanged personalInfoEvent = new PersonalInfoEvent.LastNameKatakanaChanged(lastNameKatakanaComponentName);
        fragment.getViewModel().dispatch(personalInfoEvent);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

}
