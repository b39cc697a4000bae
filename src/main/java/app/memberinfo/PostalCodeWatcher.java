/*
 * Sends the watched field's text to the member-info view model as a RoomNumberInput event after
 * running it through the fragment's pattern; the other two callbacks are empty.
 */
package app.memberinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;

public final class PostalCodeWatcher implements TextWatcher {
    public final MemberInfoFragment fragment;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text skips the pattern and sends an empty string directly.
        if (s == null || s.length() == 0) {
            fragment.getViewModel().onEvent(new MemberInfoEvent.RoomNumberInput("", false, 2, null));
            return;
        }
        // strip the characters matched by the fragment's filter pattern
        String obj = fragment.getNonDigitRegex().replace(s, "");
        // The filtered text is sent even if the filter removed every character, in which case it
        // matches the empty case above.
        fragment.getViewModel().onEvent(new MemberInfoEvent.RoomNumberInput(obj, false, 2, null));
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PostalCodeWatcher(MemberInfoFragment memberInfoFragment) {
        this.fragment = memberInfoFragment;
    }
}
