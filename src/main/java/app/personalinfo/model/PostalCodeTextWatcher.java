/*
 * Forwards each edit of the postal-code input to the fragment's view model as a PostCodeChanged
 * event. Empty or null text is sent as ""; otherwise every match of the fragment's regex is
 * removed from the text before it is sent. Only onTextChanged acts; the before and after callbacks
 * are empty.
 */
package app.personalinfo.model;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel;

public final class PostalCodeTextWatcher implements TextWatcher {

    public final PersonalInfoInputFragment fragment;

    public PostalCodeTextWatcher(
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

        // Short-circuits null or empty input so the regex is never run on it, and still dispatches
        // so the view model learns the field was cleared.
        if (s == null || s.length() == 0) {
            PersonalInfoViewModel viewModel = fragment.getViewModel();

            final String addressComponentName = "";

            PersonalInfoEvent.PostCodeChanged personalInfoEvent = new PersonalInfoEvent.PostCodeChanged(addressComponentName);

            viewModel.dispatch(personalInfoEvent);

            return;
        }

        // Regex.replace removes every match in s, so the view model receives the filtered text,
        // not the raw input; the edit field itself is left unchanged.
        final String inputString = fragment.getNonDigitRegex().replace(s, "");
        final String addressComponentName = inputString;

        PersonalInfoViewModel viewModel = fragment.getViewModel();
        PersonalInfoEvent.PostCodeChanged personalInfoEvent = new PersonalInfoEvent.PostCodeChanged(addressComponentName);
        viewModel.dispatch(personalInfoEvent);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

}
