/*
 * Pairs a postal-code string with a validation error that may be null; validatePostCode returns it
 * with the input string unchanged.
 */
package app.memberinfo;

import kotlin.jvm.internal.Intrinsics;

public final class PostcodeResult {
   public final String value;
   public final com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error;

   public PostcodeResult(String value, com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError error) {
      // Null value throws, so hashCode can use value.hashCode() with no null check.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         boolean result = true;
         return result;
      } else if (!(other instanceof PostcodeResult)) {
         boolean result = false;
         return result;
      } else {
         PostcodeResult that = (PostcodeResult)other;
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
      // Example: value "1" hashes to 49, times 31 gives 1519, and a null error adds 0, so the hash
      // is 1519.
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
      return "PostcodeResult(value=" + this.value + ", error=" + this.error + ")";
   }
}
