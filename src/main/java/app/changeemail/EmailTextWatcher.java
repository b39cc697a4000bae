/*
 * Forwards each edit of the e-mail field to the screen's view model as an EmailChangedEvent that
 * carries the whole current text. Any checking of the address is left to the view model. Only
 * afterTextChanged does any work; the two other callbacks are empty.
 */
package app.changeemail;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.torronor.majica.features.security.change_email.ChangeEmailFragment;
import com.torronor.majica.features.security.change_email.ChangeEmailViewModel;

public final class EmailTextWatcher implements TextWatcher {
    public final ChangeEmailFragment fragment;
    public final EditText editText;

    public EmailTextWatcher(ChangeEmailFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ChangeEmailViewModel viewModel = fragment.getViewModel();
        Editable text = editText.getText();
        // A null Editable becomes an empty string, so the dispatched event never carries null.
        String email = text != null ? text.toString() : null;
        viewModel.dispatch(new LoginEvent.EmailChangedEvent(email != null ? email : ""));
    }
}
