/*
 * Reformats a postal-code EditText after each edit. It strips non-digits, and depending on the
 * digit count and the text's shape, either drops a trailing dash or rewrites the text through
 * PostalCodeFormatter from at most seven digits. Each rewrite goes through setText, which fires
 * this watcher again, so isFormatting blocks the nested pass.
 */
package app.memberinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.shared.PostalCodeFormatter;
import logging.Logger;

public final class PostalCodeFormattingTextWatcher implements TextWatcher {
    /**
     * Set to true before each setText and cleared after it, so the nested afterTextChanged call
     * that setText triggers returns at once instead of running the checks again on the new text.
     */
    public boolean isFormatting;
    public final EditText editText;
    // Matches every non-digit character.
    @Deprecated
    public static final Regex digitsRegex = new Regex("\\D");
    // Matches an already formatted postal code such as 123-4567.
    @Deprecated
    public static final Regex postalCodeRegex = new Regex("^(\\d{3})-(\\d{1,4})$");

    public PostalCodeFormattingTextWatcher(EditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable e) {
        synchronized (this) {
            if (!this.isFormatting) {
                if (e != null) {
                    String text = e.toString();
                    if (text != null) {
                        String digits = PostalCodeFormattingTextWatcher.digitsRegex.replace(text, "");
                        int digitsCount = digits.length();
                        String message = "[***] afterTextChanged(): e=" + e + ", digits=" + digits;
                        Logger logger = Logger.INSTANCE;
                        logger.tag("PostalCodeFormattingTextWatcher");
                        logger.log(message);
                        String formatted;
                        // Case one: the text is exactly three digits followed by a dash, for
                        // example "123-". It becomes "123", with the cursor after the third digit.
                        if (digitsCount == 3 && text.length() == 4 && StringsKt.last(text) == '-') {
                            this.isFormatting = true;
                            formatted = digits;
                            this.editText.setText(formatted);
                            this.editText.setSelection(digitsCount);
                            String formattedMessage = "    [setText 1] formatted=" + formatted;
                            logger.tag("PostalCodeFormattingTextWatcher");
                            logger.log(formattedMessage);
                            this.isFormatting = false;
                        } else if (digitsCount > 3 && !PostalCodeFormattingTextWatcher.postalCodeRegex.matches(text) || digitsCount >= 7) {
                            formatted = PostalCodeFormatter.formatPostalCode(StringsKt.take(digits, 7));
                            this.isFormatting = true;
                            this.editText.setText(formatted);
                            // After the rewrite, the cursor is placed at the end of the new text.
                            this.editText.setSelection(formatted.length());
                            String formattedMessage = "    [setText 2] formatted=" + formatted;
                            logger.tag("PostalCodeFormattingTextWatcher");
                            logger.log(formattedMessage);
                            this.isFormatting = false;
                        }
                    }
                }
            }
        }
    }
}
