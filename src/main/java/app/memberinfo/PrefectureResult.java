/*
 * Pairs a prefecture string with a validation error. Unlike the other result classes, the value
 * may also be null, and both fields feed equals, hashCode and toString.
 */
package app.memberinfo;

import app.charge.Checks;

public final class PrefectureResult {
   public final String value;
   public final com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error;

   public PrefectureResult(String value, com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error) {
      // No null check, so both fields may be null.
      this.value = value;
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         boolean result = true;
         return result;
      } else if (!(other instanceof PrefectureResult)) {
         boolean result = false;
         return result;
      } else {
         PrefectureResult that = (PrefectureResult)other;
         // Values are compared through Checks.areEqual, and errors by reference.
         if (!Checks.areEqual(this.value, that.value)) {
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
      int valueHash;
      // A null value counts as 0. Example: null value and null error hash to 0; value "A" with a
      // null error gives 65 times 31, or 2015.
      if (this.value == null) {
         valueHash = 0;
      } else {
         valueHash = this.value.hashCode();
      }

      int result = valueHash * 31;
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
      return "PrefectureResult(value=" + this.value + ", error=" + this.error + ")";
   }
}
