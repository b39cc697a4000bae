/*
 * Sends each edit of the password field to the fragment's view model as a PasswordChanged event.
 * Only onTextChanged acts; the before and after callbacks do nothing.
 */
package password.state;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordFragment;
import com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordViewModel;

public final class PasswordTextWatcher implements TextWatcher {
    public final AccountPasswordFragment fragment;

    public PasswordTextWatcher(AccountPasswordFragment accountPasswordFragment) {
        this.fragment = accountPasswordFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The view model is looked up from the fragment on each change, not stored in the watcher.
        AccountPasswordViewModel viewModel = this.fragment.getViewModel();
        // A null CharSequence becomes "", so the dispatched event always carries a non-null
        // password.
        String obj = s != null ? s.toString() : null;
        if (obj == null) {
            obj = "";
        }
        viewModel.dispatch(new PasswordEvent.PasswordChanged(obj));
    }
}
