/*
 * Implements all three TextWatcher callbacks as empty bodies, so attaching it reacts to no text
 * change.
 */
package app.security.phone;

import android.text.Editable;
import android.text.TextWatcher;

 public final class EmptyTextWatcher implements TextWatcher
{

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
