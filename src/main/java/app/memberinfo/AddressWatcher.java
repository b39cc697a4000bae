/*
 * Sends the watched field's full text to the member-info view model as a LastNameInput event on
 * each change; the other two TextWatcher callbacks do nothing.
 */
package app.memberinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;

public final class AddressWatcher implements TextWatcher {
    public final MemberInfoFragment fragment;

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        String obj;
        if (s != null) {
            obj = s.toString();
        } else {
            obj = null;
        }
        // Null text becomes an empty string, so the event always carries a non-null value.
        if (obj == null) {
            obj = "";
        }
        fragment.getViewModel().onEvent(new MemberInfoEvent.LastNameInput(obj, false, 2, null));
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AddressWatcher(MemberInfoFragment memberInfoFragment) {
        this.fragment = memberInfoFragment;
    }
}
