/*
 * Sends the full current password text to the sign-up view model as a PasswordChanged event on
 * every edit; only onTextChanged does any work.
 */
package app.navigation.signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.signup.SignUpFragment;
import com.torronor.majica.features.auth.signup.SignUpViewModel;

public final class PasswordTextWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public PasswordTextWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SignUpViewModel viewModel = fragment.getViewModel();
        // Null text becomes the empty string before dispatch, which matches the event's non-null
        // value.
        String text = s != null ? s.toString() : null;
        if (text == null) {
            text = "";
        }
        viewModel.dispatch(new SignUpEvent.PasswordChanged(text));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
