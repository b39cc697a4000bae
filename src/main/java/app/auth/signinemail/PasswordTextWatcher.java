/*
 * Sends every edit of the password field to the sign-in view model as a PasswordChanged event
 * carrying the full current text; the before and after callbacks do nothing.
 */
package app.auth.signinemail;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.siginemail.SignInEmailFragment;
import com.torronor.majica.features.auth.siginemail.SignInEmailViewModel;

public final class PasswordTextWatcher implements TextWatcher {
    public final SignInEmailFragment fragment;
    public PasswordTextWatcher(SignInEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The view model is fetched from the fragment on each change instead of being cached here.
        SignInEmailViewModel vm = fragment.getSignInEmailViewModel();
        String str;
        if (s != null) {
            str = s.toString();
        } else {
            str = null;
        }
        // A null sequence becomes an empty string, so the event never carries null.
        String text = str == null ? "" : str;
        SignInEmailEvent.PasswordChanged event = new SignInEmailEvent.PasswordChanged(text);
        vm.dispatch(event);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
