/*
 * Defines the actions the SMS screen can send: a stateless retry held in one shared instance, a
 * lookup by an id string, and a confirmation carrying the entered code. The two kinds that carry
 * data compare, hash and print by their single string field.
 */
package app.auth.sms;

import kotlin.jvm.internal.Intrinsics;

public interface SmsAction {
    final class Retry implements SmsAction {
        /**
         * This shared instance is created once when the class initializes. Retry defines no
         * equals, so comparing retries relies on identity.
         */
        public static final Retry INSTANCE;

        static {
            Retry instance = new Retry();
            INSTANCE = instance;
        }
    }

    final class GetPopInfoId implements SmsAction {
        public final String popInfoId;

        @Override
        public final boolean equals(Object o) {
            String popInfoId = this.popInfoId;
            // There is no identity shortcut. The instanceof test also rejects null, so
            // equals(null) returns false.
            return o instanceof SmsAction.GetPopInfoId && Intrinsics.areEqual(popInfoId, ((SmsAction.GetPopInfoId) o).popInfoId);
        }

        @Override
        public final String toString() {
            return "GetPopInfoId(popInfoId=" + popInfoId + ")";
        }

        public GetPopInfoId(String popInfoId) {
            this.popInfoId = popInfoId;
        }

        @Override
        public final int hashCode() {
            return popInfoId.hashCode();
        }
    }

    final class Confirm implements SmsAction {
        public final String confirmationCode;

        @Override
        public final boolean equals(Object o) {
            String confirmationCode = this.confirmationCode;
            return o instanceof SmsAction.Confirm && Intrinsics.areEqual(confirmationCode, ((SmsAction.Confirm) o).confirmationCode);
        }

        @Override
        public final String toString() {
            return "Confirm(confirmationCode=" + confirmationCode + ")";
        }

        public Confirm(String confirmationCode) {
            this.confirmationCode = confirmationCode;
        }

        @Override
        public final int hashCode() {
            return confirmationCode.hashCode();
        }
    }
}
