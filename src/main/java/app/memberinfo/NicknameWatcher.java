/*
 * On every text change, posts a PostCodeInput event with the field's whole text to the member-info
 * view model; the remaining TextWatcher methods are empty.
 */
package app.memberinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;

public final class NicknameWatcher implements TextWatcher {
    public final MemberInfoFragment fragment;

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        String obj;
        if (s != null) {
            obj = s.toString();
        } else {
            obj = null;
        }
        // Null text is replaced with "", so the event never holds null.
        if (obj == null) {
            obj = "";
        }
        // Start, before and count are ignored; the entire text is sent.
        fragment.getViewModel().onEvent(new MemberInfoEvent.PostCodeInput(obj, false, 2, null));
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public NicknameWatcher(MemberInfoFragment memberInfoFragment) {
        this.fragment = memberInfoFragment;
    }
}
