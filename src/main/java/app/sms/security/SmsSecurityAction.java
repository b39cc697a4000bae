/*
 * Two action types share this interface: Resend holds no data and is used through one shared
 * INSTANCE, while Confirm wraps a confirmation code string.
 */
package app.sms.security;


import kotlin.jvm.internal.Intrinsics;

public interface SmsSecurityAction {

    final class Resend implements SmsSecurityAction {
        public static final Resend INSTANCE = new Resend();
    }

    final class Confirm implements SmsSecurityAction {
        public final String confirmationCode;

        public Confirm(String confirmationCode) {
            this.confirmationCode = confirmationCode;
        }

        /**
         * Two Confirm values are equal exactly when their codes are equal. This matches hashCode,
         * which is the hash of the code alone.
         */
        @Override
        public final boolean equals(Object o) {
            return o instanceof Confirm && Intrinsics.areEqual(confirmationCode, ((Confirm) o).confirmationCode);
        }

        @Override
        public final int hashCode() {
            return confirmationCode.hashCode();
        }

        @Override
        public final String toString() {
            return "Confirm(confirmationCode=" + confirmationCode + ")";
        }
    }
}
