/*
 * Forwards each edit of the first-name kanji input to the fragment's view model as a
 * FirstNameKanjiChanged event carrying the whole current text. Only onTextChanged does work; the
 * before and after callbacks are empty, so each text change dispatches one event.
 */
package app.personalinfo.model;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;

public final class FirstNameKanjiTextWatcher implements TextWatcher {

    public final PersonalInfoInputFragment fragment;

    public FirstNameKanjiTextWatcher(
            final PersonalInfoInputFragment fragment
    ) {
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
        // A null sequence becomes the empty string, so the event never carries null; the full text
        // is sent rather than the changed range described by start, before and count.
        final String inputString = s != null ? s.toString() : null;
        final String firstNameKanjiComponentName = inputString == null ? "" : inputString;
        PersonalInfoEvent.FirstNameKanjiChanged personalInfoEvent = new PersonalInfoEvent.FirstNameKanjiChanged(firstNameKanjiComponentName);
        fragment.getViewModel().dispatch(personalInfoEvent);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

}
