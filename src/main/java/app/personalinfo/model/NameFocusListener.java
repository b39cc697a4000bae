/*
 * Reacts to focus changes on one of three name inputs, chosen by fieldIndex at construction. Each
 * branch follows one rule: if its field just gained focus while empty, it resets that field's
 * TextInputLayout to an error-free state and returns; in every other case it takes the view model
 * from the fragment and dispatches the branch's focus event. The fragment provides both the
 * binding holding the layouts and the view model receiving the events.
 */
package app.personalinfo.model;

import android.view.View;
import android.widget.EditText;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.AppUtilsKt;

/**
 * Focus listener for the name fields. When an empty field gains focus its error is cleared,
 * otherwise the focus change is reported to the view model.
 * fieldIndex: 0 = first name (katakana), 1 = first name (kanji), other = last name (kanji).
 */
public final class NameFocusListener implements View.OnFocusChangeListener {

    /**
     * Selects the branch; any value other than 0 or 1 falls to the default branch.
     */
    public final int fieldIndex;

    /**
     * The input checked for emptiness; the view argument of onFocusChange is not used.
     */
    public final EditText editText;

    /**
     * Source of the binding for the TextInputLayouts and of the view model for events.
     */
    public final PersonalInfoInputFragment fragment;

    public NameFocusListener(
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
        // Worked case: fieldIndex 1, empty field gaining focus, clears the first-name kanji
        // layout's error and returns with no event; losing focus, or gaining it with text present,
        // dispatches FirstNameKanjiFocusChanged.
        switch (fieldIndex) {
            case 0: {
                if (hasFocus) {
                    final CharSequence text = editText.getText();
                    // Null and zero-length text both count as empty.
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayout = fragment.getBinding().textInputLayoutFirstNameKatakana;
                        // Error mode is disabled and the error text nulled so an empty field the
                        // user is entering shows no leftover error.
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                        AppUtilsKt.setInputState(textInputLayout, true);
                        return;
                    }
                }
                PersonalInfoViewModel viewModel = fragment.getViewModel();
                // The flag is always true, whether focus was gained or lost, so the view model
                // gets no focus direction from this listener.
                PersonalInfoEvent.FirstNameKatakanaFocusChanged personalInfoEvent = new PersonalInfoEvent.FirstNameKatakanaFocusChanged(true);
                viewModel.dispatch(personalInfoEvent);
                return;
            }
            case 1: {
                if (hasFocus) {
                    final CharSequence text = editText.getText();
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayout = fragment.getBinding().textInputLayoutFirstNameKanji;
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                        AppUtilsKt.setInputState(textInputLayout, true);
                        return;
                    }
                }
                PersonalInfoViewModel viewModel = fragment.getViewModel();
                PersonalInfoEvent.FirstNameKanjiFocusChanged personalInfoEvent = new PersonalInfoEvent.FirstNameKanjiFocusChanged(true);
                viewModel.dispatch(personalInfoEvent);
                return;
            }
            // Every index other than 0 and 1 resets the last-name kanji layout and dispatches
            // LastNameKanjiFocusChanged.
            default: {
                if (hasFocus) {
                    final CharSequence text = editText.getText();
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayout = fragment.getBinding().textInputLayoutLastNameKanji;
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                        AppUtilsKt.setInputState(textInputLayout, true);
                        return;
                    }
                }
                PersonalInfoViewModel viewModel = fragment.getViewModel();
                PersonalInfoEvent.LastNameKanjiFocusChanged personalInfoEvent = new PersonalInfoEvent.LastNameKanjiFocusChanged(true);
                viewModel.dispatch(personalInfoEvent);
                return;
            }
        }
    }

}
