/*
 * Forwards each edit of the watched input to the fragment's view model, wrapping the complete
 * current text in an AddressChanged event. Only onTextChanged acts; the before and after callbacks
 * do nothing, so one event goes out per text change.
 */
package app.personalinfo.model;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel;

public final class FirstNameTextWatcher implements TextWatcher {

    public final PersonalInfoInputFragment fragment;

    public FirstNameTextWatcher(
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
        // The view model is looked up on every change rather than cached, so it always reflects
        // the fragment's current one.
        PersonalInfoViewModel viewModel = fragment.getViewModel();

        final String inputString = s != null ? s.toString() : null;
        // Null text becomes "", keeping the event payload non-null; the start, before and count
        // values are ignored.
        final String addressComponentName = inputString == null ? "" : inputString;

        PersonalInfoEvent.AddressChanged personalInfoEvent = new PersonalInfoEvent.AddressChanged(addressComponentName);

        viewModel.dispatch(personalInfoEvent);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

}
