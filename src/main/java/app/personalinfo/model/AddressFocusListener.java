/*
 * Reacts to focus changes on one of four address-form inputs, chosen by fieldIndex at
 * construction. Every branch applies the same rule: if its field has just gained focus while
 * empty, it resets that field's TextInputLayout to an error-free state and returns; in every other
 * case it takes the view model from the fragment and dispatches that branch's focus event. The
 * fragment supplies both the view binding that holds the layouts and the view model that receives
 * the events.
 */
package app.personalinfo.model;

import android.view.View;
import android.widget.EditText;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.AppUtilsKt;

/**
 * Focus listener for the address related fields. When an empty field gains focus its error is
 * cleared, otherwise the focus change is reported to the view model.
 * fieldIndex: 0 = municipality, 1 = last name (katakana), 2 = postal code, other = room number.
 */
public final class AddressFocusListener implements View.OnFocusChangeListener {

    /**
     * Picks the switch branch; any value other than 0, 1 or 2 lands in the default branch.
     */
    public final int fieldIndex;

    /**
     * The input whose text decides emptiness; the view passed to onFocusChange is not used.
     */
    public final EditText editText;

    /**
     * Provides the binding for the TextInputLayouts and the view model for dispatching.
     */
    public final PersonalInfoInputFragment fragment;

    public AddressFocusListener(
            final EditText editText,
            final PersonalInfoInputFragment fragment,
            final int fieldIndex
    ) {
        this.fieldIndex = fieldIndex;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Worked case: fieldIndex 2, empty field gaining focus, clears the postal-code layout's
        // error and returns without any event; the same field losing focus, or gaining it with
        // text in it, dispatches PostCodeFocusChanged instead.
        switch (fieldIndex) {
            case 0: {
                if (hasFocus) {
                    final CharSequence text = editText.getText();
                    // Null text and zero-length text are both treated as empty.
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayout = fragment.getBinding().textInputLayoutMunicipality;
                        // Error mode is turned off and the error text set to null so no stale
                        // message stays visible on an empty field the user is about to fill.
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                        AppUtilsKt.setInputState(textInputLayout, true);
                        return;
                    }
                }
                PersonalInfoViewModel viewModel = fragment.getViewModel();
                // The event is built with the constant true whether focus was gained or lost, so
                // the view model receives no focus direction from this listener.
                PersonalInfoEvent.CityFocusChanged personalInfoEvent = new PersonalInfoEvent.CityFocusChanged(true);
                viewModel.dispatch(personalInfoEvent);
                return;
            }
            case 1: {
                if (hasFocus) {
                    final CharSequence text = editText.getText();
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayout = fragment.getBinding().textInputLayoutLastNameKatakana;
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                        AppUtilsKt.setInputState(textInputLayout, true);
                        return;
                    }
                }
                PersonalInfoViewModel viewModel = fragment.getViewModel();
                // Same pattern as the first branch, but for the last-name katakana layout and
                // event.
                PersonalInfoEvent.LastNameKatakanaFocusChanged personalInfoEvent = new PersonalInfoEvent.LastNameKatakanaFocusChanged(true);
                viewModel.dispatch(personalInfoEvent);
                return;
            }
            case 2: {
                if (hasFocus) {
                    final CharSequence text = editText.getText();
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayout = fragment.getBinding().textInputLayoutPostalCode;
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                        AppUtilsKt.setInputState(textInputLayout, true);
                        return;
                    }
                }
                PersonalInfoViewModel viewModel = fragment.getViewModel();
                PersonalInfoEvent.PostCodeFocusChanged personalInfoEvent = new PersonalInfoEvent.PostCodeFocusChanged(true);
                viewModel.dispatch(personalInfoEvent);
                return;
            }
            // Covers every index other than 0 to 2: it resets the room-number layout and
            // dispatches AddressFocusChanged.
            default: {
                if (hasFocus) {
                    final CharSequence text = editText.getText();
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayout = fragment.getBinding().textInputLayoutAddressRoomNumber;
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                        AppUtilsKt.setInputState(textInputLayout, true);
                        return;
                    }
                }
                PersonalInfoViewModel viewModel = fragment.getViewModel();
                PersonalInfoEvent.AddressFocusChanged personalInfoEvent = new PersonalInfoEvent.AddressFocusChanged(true);
                viewModel.dispatch(personalInfoEvent);
                return;
            }
        }
    }

}
