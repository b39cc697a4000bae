/*
 * Groups four action value types under the ChangePhoneAction interface: a changed phone number
 * value, a focus flag, and two token-carrying actions, GetLoginPhone and Submit. Each class
 * compares and hashes by its single field, so two actions with equal payloads are equal and
 * interchangeable as map keys.
 */
package app.security.phone;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;


public interface ChangePhoneAction
{

final class PhoneNumberChanged implements ChangePhoneAction {
    public final String value;

    public PhoneNumberChanged(String value) {
        super();
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equal only to another PhoneNumberChanged whose value matches, with two null values
            // counted as equal by Intrinsics.areEqual.
            return other instanceof ChangePhoneAction.PhoneNumberChanged && Intrinsics.areEqual(this.value, ((ChangePhoneAction.PhoneNumberChanged)other).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // value must be non-null here, or this throws NullPointerException.
        return this.value.hashCode();
    }

    public String toString() {
        return "PhoneNumberChanged(value=" + this.value + ")";
    }
}

     final class PhoneFocusChanged implements ChangePhoneAction
    {
        public final boolean force;

        public PhoneFocusChanged(boolean force) {
        super();
        this.force = force;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangePhoneAction.PhoneFocusChanged) {
                 if (this.force == ((ChangePhoneAction.PhoneFocusChanged)other).force) {
                    return true;
                }
            }
            return false;
        }
         return true;
    }
    @Override
    public int hashCode() {
        // Maps force to 1 when true and 0 when false, and the next step leaves that result
        // unchanged, so true hashes to 1 and false to 0.
        int forceValue = this.force ? 1 : 0;
        return forceValue != 0 ? 1 : forceValue;
    }
    public String toString() {
        return MiscHelpers.concatStringBoolean("PhoneFocusChanged(force=", this.force, ")");
        }
    }

    final class GetLoginPhone implements ChangePhoneAction {
        public final String authToken;

        public GetLoginPhone(String authToken) {
            super();
            this.authToken = authToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ChangePhoneAction.GetLoginPhone) {
                    if (Intrinsics.areEqual(this.authToken, ((ChangePhoneAction.GetLoginPhone)other).authToken)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // authToken must be non-null here, or this throws NullPointerException, unlike Submit,
            // which hashes a null token as 0.
            return this.authToken.hashCode();
        }

        public String toString() {
             return "GetLoginPhone(authToken=" + this.authToken + ")";
        }
    }

    final class Submit implements ChangePhoneAction {
        public final String authToken;

        public Submit( String authToken) {
            super();
             this.authToken = authToken;
        }

        public boolean equals( Object other) {
            if (this != other) {
                if (other instanceof ChangePhoneAction.Submit) {
                    if (Intrinsics.areEqual(this.authToken, ((ChangePhoneAction.Submit) other).authToken)) {
                        return true;
                    }
                }
                return false;
            } else {
                 return true;
            }
            
        }

        public int hashCode() {
            String token = this.authToken;
            // A null authToken hashes to 0, so a Submit without a token can still be used in
            // hash-based collections. equals likewise treats two null tokens as equal.
            return token == null ? 0 : token.hashCode();
        }

         public String toString() {
            return "Submit(authToken=" + this.authToken + ")";
        }
    }
}
