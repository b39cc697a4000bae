/*
 * Forwards each edit of the last-name kanji input to the fragment's view model as a
 * LastNameKanjiChanged event with the full current text. The before and after callbacks are left
 * empty, so each text change sends exactly one event.
 */
package app.personalinfo.model;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;

public final class LastNameKanjiTextWatcher implements TextWatcher {

    public final PersonalInfoInputFragment fragment;

    public LastNameKanjiTextWatcher(final PersonalInfoInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after
    ) {
        // no-op
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count
    ) {
        String inputString = s != null ? s.toString() : null;
        // Falls back to "" for null input, so the event always carries a string; the full text is
        // sent, not just the edited span.
        String lastNameKanjiComponentName = inputString == null ? "" : inputString;
        PersonalInfoEvent.LastNameKanjiChanged personalInfoEvent = new PersonalInfoEvent.LastNameKanjiChanged(lastNameKanjiComponentName);
        fragment.getViewModel().dispatch(personalInfoEvent);
    }


    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
