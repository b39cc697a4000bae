/*
 * Forwards each edit of the municipality input to the fragment's view model as a CityChanged event
 * holding the complete current text. The before and after callbacks are empty, so each text change
 * yields a single dispatch.
 */
package app.personalinfo.model;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel;

public final class MunicipalityTextWatcher implements TextWatcher {

    public final PersonalInfoInputFragment fragment;

    public MunicipalityTextWatcher(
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
        // Fetched from the fragment on each call rather than stored, so the watcher holds only the
        // fragment reference.
        PersonalInfoViewModel viewModel = fragment.getViewModel();

        final String inputString = s != null ? s.toString() : null;
        // Null text becomes "", so CityChanged always gets a non-null value; the whole text is
        // sent regardless of which range changed.
        final String municipalityComponentName = inputString == null ? "" : inputString;

        PersonalInfoEvent.CityChanged personalInfoEvent = new PersonalInfoEvent.CityChanged(municipalityComponentName);

        viewModel.dispatch(personalInfoEvent);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

}
