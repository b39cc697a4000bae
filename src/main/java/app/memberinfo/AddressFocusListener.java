/*
 * Sends focus changes of two address inputs to the member-info view model, choosing the input by
 * kind. When the watched field gains focus while empty, the listener clears the error on a
 * TextInputLayout from the fragment's binding, resets that layout's input state through AppUtils,
 * and sends nothing. In every other case, gaining focus with text or losing focus, it sends that
 * input's focus event built with force true.
 */
package app.memberinfo;

import android.view.View;
import android.widget.EditText;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.AppUtils;

public final class AddressFocusListener implements View.OnFocusChangeListener {
   /**
    * Picks the branch: 0 pairs the municipality layout with CityFocusChanged, and every other
    * value, negatives included, pairs the room-number layout with AddressFocusChanged.
    */
   public final int kind;
   public final EditText editText;
   public final MemberInfoFragment fragment;

   // An empty field that gains focus only has its error cleared; otherwise the field is validated.
   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch(this.kind) {
      case 0: {
         if (hasFocus) {
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
               TextInputLayout layout = this.fragment.getBinding().textInputLayoutMunicipality;
               layout.setError(null);
               AppUtils.updateInputState(layout, true);
               return;
            }
         }
         this.fragment.getViewModel().onEvent(new MemberInfoEvent.CityFocusChanged(true));
         return;
      }
      default: {
         if (hasFocus) {
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
               TextInputLayout layout = this.fragment.getBinding().textInputLayoutAddressRoomNumber;
               layout.setError(null);
               AppUtils.updateInputState(layout, true);
               return;
            }
         }
         this.fragment.getViewModel().onEvent(new MemberInfoEvent.AddressFocusChanged(true));
         return;
      }
      }
   }

   public AddressFocusListener(EditText editText, MemberInfoFragment fragment, int kind) {
      this.kind = kind;
      this.editText = editText;
      this.fragment = fragment;
   }
}
