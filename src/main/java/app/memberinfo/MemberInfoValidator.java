/*
 * Holds compiled Kotlin regexes for member-info fields, plus a postal-code check that turns a
 * string into a PostcodeResult carrying either an error or null.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoValidator {
   public static final Regex shortNameRegex;
   public static final Regex katakanaNameRegex;
   public static final Regex postCodeRegex;
   public static final Regex longTextRegex;
   public static final Regex addressLineRegex;

   static {
      shortNameRegex = new Regex("^.{1,10}$");
      katakanaNameRegex = new Regex("^([ァ-ン]|ー){1,40}$");
      // Exactly seven digits and nothing else: "1234567" passes, while "123-4567" or six digits
      // fail.
      postCodeRegex = new Regex("^\\d{7}$");
      longTextRegex = new Regex("^.{1,60}$");
      addressLineRegex = new Regex("^.{1,60}$");
   }

   public static final PostcodeResult validatePostCode(String s) {
      Intrinsics.checkNotNullParameter(s, "s");
      boolean isEmpty;
      // Emptiness is tested first, so an empty string gets EMPTY_POST_CODE rather than
      // INVALID_POST_CODE, though it would also fail the pattern.
      if (s.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error;
      if (isEmpty) {
         error = MemberInfoUiState.MemberInfoValidationError.EMPTY_POST_CODE;
      } else if (!postCodeRegex.matches(s)) {
         error = MemberInfoUiState.MemberInfoValidationError.INVALID_POST_CODE;
      } else {
         error = null;
      }

      return new PostcodeResult(s, error);
   }
}
