/*
 * Models a phone change outcome as one of two value types: Success, holding the phone, a token and
 * an optional note, or Failure, wrapping an AppError. Both compare every field, so results with
 * equal contents are equal.
 */
package app.security.phone;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.caution.NoteDetail;

public interface ChangePhoneResult {

    final class Success implements ChangePhoneResult {
        public final String phone;
        public final String authToken;
        public final  NoteDetail note;

        /**
         * Rejects a null phone or authToken through Kotlin's parameter check before any field is
         * set. This constructor always leaves note null.
         */
        public Success(String phone, String authToken) {
            Intrinsics.checkNotNullParameter(phone, "phone");
             Intrinsics.checkNotNullParameter(authToken, "authToken");
            this.phone = phone;
            this.authToken = authToken;
            note =null;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ChangePhoneResult.Success)) {
                return false;
            } else {
                ChangePhoneResult.Success that = (ChangePhoneResult.Success)other;
                if (!Intrinsics.areEqual(this.phone, that.phone)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.authToken, that.authToken)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.note, that.note);
                }
            }
        }

         public int hashCode() {
            // Folds the fields as (phone.hashCode() * 31 + authToken.hashCode()) * 31 + noteHash.
            // With hashes 1 and 2 and no note, that is (31 + 2) * 31 + 0 = 1023.
            int result = this.phone.hashCode() * 31;
            int combined = (result + this.authToken.hashCode()) * 31;
            NoteDetail note = this.note;
            int noteHash;
            if (note != null) {
                noteHash = note.hashCode();
            } else {
                noteHash = 0;
            }

            return combined + noteHash;
        }

         public String toString() {
             return TextHelpers.buildFiveStrings("Success(phone=", this.phone, ", authToken=", this.authToken, ", note=").append(this.note).append(")").toString();
        }
    }

    final class Failure implements ChangePhoneResult {
        public final AppError error;

        public Failure( AppError error) {
            super();
            this.error = error;
        }

        public boolean equals(Object other) {
            if (this != other) {
                 return other instanceof ChangePhoneResult.Failure && Intrinsics.areEqual(this.error, ((ChangePhoneResult.Failure)other).error);
            }
            return true;
        }

         public int hashCode() {
            // error must be non-null here, or this throws NullPointerException.
            return this.error.hashCode();
        }

         public String toString() {
            return TextHelpers.concatStringError("Failure(error=", this.error, ")");
        }
    }
}
