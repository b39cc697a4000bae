/*
 * Holds a last-name katakana string together with a validation error that may be null, compared
 * and hashed by both fields.
 */
package app.memberinfo;

import kotlin.jvm.internal.Intrinsics;

public final class LastNameKatakanaResult {
   public final String value;
   public final com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error;

   public LastNameKatakanaResult(String value, com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error) {
      // The value must not be null; hashCode relies on this and calls value.hashCode() directly.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         boolean result = true;
         return result;
      } else if (!(other instanceof LastNameKatakanaResult)) {
         boolean result = false;
         return result;
      } else {
         LastNameKatakanaResult that = (LastNameKatakanaResult)other;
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
      // Example: value "B" hashes to 66, times 31 gives 2046; with a null error the hash stays
      // 2046.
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
      return "LastNameKatakanaResult(value=" + this.value + ", error=" + this.error + ")";
   }
}
