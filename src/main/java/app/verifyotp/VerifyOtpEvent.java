/*
 * Actions from the OTP screen: Confirm carries the entered code and compares by it, while Dismiss
 * is a single shared instance.
 */
package app.verifyotp;

import kotlin.jvm.internal.Intrinsics;

public interface VerifyOtpEvent {

    final class Confirm implements VerifyOtpEvent {
        public final String confirmationCode;

        public Confirm(String str) {
            this.confirmationCode = str;
        }

        public boolean equals(Object obj) {
            return (obj instanceof Confirm) && Intrinsics.areEqual(this.confirmationCode, ((Confirm) obj).confirmationCode);
        }

        public int hashCode() {
            // Throws NullPointerException if the code is null, though equals accepts null.
            return this.confirmationCode.hashCode();
        }

        public String toString() {
            return "Confirm(confirmationCode=" + this.confirmationCode + ")";
        }
    }

    final class Dismiss implements VerifyOtpEvent {
        public static final Dismiss INSTANCE = new Dismiss();
    }
}
