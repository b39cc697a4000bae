/*
 * Routes focus changes of five member-info text inputs to the view model, choosing the input by
 * kind. Each branch keeps the same rule. Gaining focus on an empty field clears that field's
 * TextInputLayout error and resets its input state through AppUtils without sending anything.
 * Gaining focus with text, or losing focus, sends that field's own focus event with force true.
 */
package app.memberinfo;

import android.view.View;
import android.widget.EditText;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.AppUtils;

public final class FocusValidationListener implements View.OnFocusChangeListener {
   /**
    * Maps to a field: 0 postal code, 1 last name katakana, 2 first name katakana, 3 last name
    * kanji, and any other value, including negatives or values above 3, first name kanji.
    */
   public final int kind;
   /**
    * Read only when focus is gained, so a field that loses focus always sends its event, empty or
    * not.
    */
   public final EditText editText;
   public final MemberInfoFragment fragment;

   // An empty field that gains focus only has its error cleared; otherwise the field is validated.
   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch(this.kind) {
      case 0: {
         if (hasFocus) {
            // A null text counts as empty. Example: kind 1 with an empty field gaining focus
            // clears the last name katakana layout and returns; the same field holding "ア" sends
            // LastNameKatakanaFocusChanged(true) instead.
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
               TextInputLayout layout = this.fragment.getBinding().textInputLayoutPostalCode;
               layout.setError(null);
               AppUtils.updateInputState(layout, true);
               return;
            }
         }
         this.fragment.getViewModel().onEvent(new MemberInfoEvent.PostCodeFocusChanged(true));
         return;
      }
      case 1: {
         if (hasFocus) {
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
               TextInputLayout layout = this.fragment.getBinding().textInputLayoutLastNameKatakana;
               layout.setError(null);
               AppUtils.updateInputState(layout, true);
               return;
            }
         }
         this.fragment.getViewModel().onEvent(new MemberInfoEvent.LastNameKatakanaFocusChanged(true));
         return;
      }
      case 2: {
         if (hasFocus) {
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
               TextInputLayout layout = this.fragment.getBinding().textInputLayoutFirstNameKatakana;
               layout.setError(null);
               AppUtils.updateInputState(layout, true);
               return;
            }
         }
         this.fragment.getViewModel().onEvent(new MemberInfoEvent.FirstNameKatakanaFocusChanged(true));
         return;
      }
      case 3: {
         if (hasFocus) {
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
               TextInputLayout layout = this.fragment.getBinding().textInputLayoutLastNameKanji;
               layout.setError(null);
               AppUtils.updateInputState(layout, true);
               return;
            }
         }
         this.fragment.getViewModel().onEvent(new MemberInfoEvent.LastNameKanjiFocusChanged(true));
         return;
      }
      default: {
         if (hasFocus) {
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
               TextInputLayout layout = this.fragment.getBinding().textInputLayoutFirstNameKanji;
               layout.setError(null);
               AppUtils.updateInputState(layout, true);
               return;
            }
         }
         this.fragment.getViewModel().onEvent(new MemberInfoEvent.FirstNameKanjiFocusChanged(true));
         return;
      }
      }
   }

   public FocusValidationListener(EditText editText, MemberInfoFragment fragment, int kind) {
      this.kind = kind;
      this.editText = editText;
      this.fragment = fragment;
   }
}
