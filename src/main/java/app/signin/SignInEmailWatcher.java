/*
 * Forwards each text change from the watched field to the sign-in fragment's view model as a
 * PasswordChanged event carrying the whole current text; the before and after callbacks do
 * nothing.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.signin.SignInFragment;

public final class SignInEmailWatcher implements TextWatcher {

    public final SignInFragment fragment;

    public SignInEmailWatcher(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // getViewModel() is called again on each change rather than cached, and the start, before
        // and count arguments are ignored.
        fragment.getViewModel().dispatch(
                new SignInEvent.PasswordChanged(
                        s != null ? s.toString() : "" // Handle nullable CharSequence
                )
        );
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op
    }
}
