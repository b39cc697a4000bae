/*
 * Pairs a last-name kanji string with a validation error that may be null, and gives the pair
 * value-based equals, hashCode and toString.
 */
package app.memberinfo;

import kotlin.jvm.internal.Intrinsics;

public final class LastNameKanjiResult {
   public final String value;
   public final com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error;

   public LastNameKanjiResult(String value, com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error) {
      // A null value throws here, which lets hashCode call value.hashCode() with no null check.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         boolean result = true;
         return result;
      } else if (!(other instanceof LastNameKanjiResult)) {
         boolean result = false;
         return result;
      } else {
         LastNameKanjiResult that = (LastNameKanjiResult)other;
         if (!Intrinsics.areEqual(this.value, that.value)) {
            boolean result = false;
            return result;
         } else if (this.error != that.error) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: value "A" hashes to 65, times 31 gives 2015, and a null error adds 0, so the hash
      // is 2015.
      int result = this.value.hashCode() * 31;
      int errorHash;
      if (this.error == null) {
         errorHash = 0;
      } else {
         errorHash = this.error.hashCode();
      }

      return result + errorHash;
   }

   @Override
   public String toString() {
      return "LastNameKanjiResult(value=" + this.value + ", error=" + this.error + ")";
   }
}
