/*
 * Holds shared regular expressions for personal-info input and a post-code check that returns the
 * input with an error: EMPTY_POST_CODE for null or empty, INVALID_POST_CODE unless it is exactly
 * seven digits, and no error otherwise.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

import kotlin.text.Regex;

public final class Validators {

    public static final Regex remarksPattern;

    public static final Regex shortTextPattern;

    public static final Regex textPattern60;

    public static final Regex katakanaPattern = new Regex("^([ァ-ン]|ー){1,40}$");

    public static final Regex postCodePattern = new Regex("^\\d{7}$");

    static {
        shortTextPattern = new Regex("^.{1,10}$");
        textPattern60 = new Regex("^.{1,60}$");
        remarksPattern = new Regex("^.{1,60}$");
    }

    public static final PostCodeResult validatePostCode(String str) {
        boolean z;
        if (str != null && str.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        // For example "1234567" passes with a null error, while "123-4567" fails the pattern and
        // gets INVALID_POST_CODE.
        return new PostCodeResult(str, z ? PersonalInfoUiState.PersonalInfoValidationError.EMPTY_POST_CODE : !postCodePattern.matches(str) ? PersonalInfoUiState.PersonalInfoValidationError.INVALID_POST_CODE : null);
    }
}
