/*
 * After every text change, clears the error on a TextInputLayout and calls AppUtils.setHintColors
 * on it with true; the other two callbacks do nothing.
 */
package quavovel;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingWatcher implements TextWatcher {
   public final TextInputLayout layout;

   public ErrorClearingWatcher(TextInputLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      Intrinsics.checkNotNullExpressionValue(this.layout, "");
      TextInputLayout inputLayout = this.layout;
      // Passing null removes any error text; this runs on every edit, whether or not an error is
      // set.
      inputLayout.setError((CharSequence)null);
      AppUtils.setHintColors(inputLayout, true);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
