/*
 * Sends each text change in the watched field to the fragment's view model as a PhoneChanged
 * action carrying the full current text; the before and after callbacks do nothing.
 */
package app.ui;

import resetpassword.ResetPasswordUserAction;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.password.reset.ResetPasswordFragment;
import com.torronor.majica.features.auth.password.reset.ResetPasswordViewModel;

public final class ResetPasswordTextWatcher implements TextWatcher {

    public final ResetPasswordFragment fragment;

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ResetPasswordViewModel vm = this.fragment.getViewModel();

        // A null sequence becomes the empty string, so the dispatched action never carries null
        // text: null input and an empty field both send PhoneChanged("").
        String text = null;
        if (s != null) {
            text = s.toString();
        }

        if (text == null) {
            text = "";
        }

        vm.dispatch(new ResetPasswordUserAction.PhoneChanged(text));
    }


    public ResetPasswordTextWatcher(ResetPasswordFragment resetPasswordFragment) {
        this.fragment = resetPasswordFragment;
    }
}
