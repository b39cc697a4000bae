/*
 * Forwards each edit of the PIN field to the fragment's view model as a PinChanged event that
 * carries the whole current text.
 */
package pinauth;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.homepopup.authpin.AuthPinFragment;
import com.torronor.majica.features.homepopup.authpin.AuthPinViewModel;

public final class PinTextWatcher implements TextWatcher {

    public final AuthPinFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AuthPinViewModel viewModel = this.fragment.getViewModel();
        // A null sequence becomes an empty string. For example, typing a fourth digit after "123"
        // dispatches PinChanged("1234"), the full text, not just the new digit.
        String v = s == null ? null : s.toString();
        if (v == null) {
            v = "";
        }
        viewModel.dispatch(new PinEvent.PinChanged(v));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public PinTextWatcher(AuthPinFragment fragment) {
        this.fragment = fragment;
    }
}
