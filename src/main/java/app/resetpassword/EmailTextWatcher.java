/*
 * Forwards every edit of the email field to the reset-password view model as an EmailChanged
 * event. The current text therefore lives in the view model's event stream. Only onTextChanged
 * acts; the before and after callbacks are empty.
 */
package app.resetpassword;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailFragment;
import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailViewModel;

public final class EmailTextWatcher implements TextWatcher {

    public final ResetPasswordByEmailFragment fragment;

    public EmailTextWatcher(ResetPasswordByEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The view model is fetched from the fragment on every change instead of being held in a
        // field.
        ResetPasswordByEmailViewModel viewModel = this.fragment.getViewModel();
        String text;
        if (s != null) {
            text = s.toString();
        } else {
            text = null;
        }

        // A null CharSequence becomes the empty string, so EmailChanged never receives null for
        // its non-null email.
        String email = text == null ? "" : text;
        viewModel.dispatch(new ResetPasswordEvent.EmailChanged(email));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
