/*
 * Forwards each edit of the password field to the fragment's ViewModel as a PasswordChangedEvent,
 * so the ViewModel always receives the full current text. The before and after callbacks do
 * nothing.
 */
package app.ui.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.account.password.AccountPasswordFragment;
import com.torronor.majica.features.account.password.AccountPasswordViewModel;

public final class PasswordTextWatcher implements TextWatcher {
	public final AccountPasswordFragment fragment;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The ViewModel is fetched from the fragment on every change rather than held by the
		// watcher.
		AccountPasswordViewModel viewModel = this.fragment.getViewModel();
		String text = s != null ? s.toString() : null;
		// A null sequence becomes "", so the event's password is never null.
		app.ui.password.PasswordEvent.PasswordChangedEvent event = new app.ui.password.PasswordEvent.PasswordChangedEvent(text != null ? text : "");
		viewModel.onEvent(event);
	}

	public PasswordTextWatcher(AccountPasswordFragment fragment) {
		this.fragment = fragment;
	}
}
