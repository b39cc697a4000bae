/*
 * Forwards every text change of a watched field to the fragment's view model as a TextChanged
 * event; the before and after callbacks do nothing.
 */
package app.memberinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;

public final class MemberInfoTextWatcher implements TextWatcher {
   public final MemberInfoFragment fragment;

   public MemberInfoTextWatcher(MemberInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable s) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // A null sequence becomes an empty string, so the event's text is never null.
      String text = s != null ? s.toString() : null;
      this.fragment.getViewModel().onEvent(new MemberInfoEvent.TextChanged(text == null ? "" : text, false, 2, null));
   }
}
