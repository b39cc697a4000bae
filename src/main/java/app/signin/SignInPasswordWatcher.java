/*
 * Forwards each text change from the watched field to the sign-in fragment's view model as a
 * PhoneNumberChanged event. The event holds the whole current text, so the view model sees the
 * full value and not just the edited range.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.signin.SignInFragment;

public final class SignInPasswordWatcher implements TextWatcher {

    public final SignInFragment fragment;

    public SignInPasswordWatcher(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    /**
     * The start, before and count arguments are ignored, and a null sequence is sent as an empty
     * string.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Call the ViewModel's dispatch method with a new PhoneNumberChanged event
        fragment.getViewModel().dispatch(
                new SignInEvent.PhoneNumberChanged(
                        s != null ? s.toString() : "" // Handle nullable CharSequence
                )
        );
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op
    }
}
