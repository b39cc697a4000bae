/*
 * Four event value types implement the LoginEvent marker interface, each holding one public final
 * field that is set once in its constructor. Equality compares only that field, using the
 * null-tolerant Intrinsics.areEqual, so two events of the same class with equal payloads are
 * interchangeable. toString shows a short event name with the payload.
 */
package app.changeemail;

import kotlin.jvm.internal.Intrinsics;

public interface LoginEvent {

    final class GetLoginEmailEvent implements LoginEvent {
        public final String authToken;

        public GetLoginEmailEvent(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public final boolean equals(Object o) {
            // The instanceof check also rejects null and every other event class, so a
            // GetLoginEmailEvent never equals a SubmitEvent holding the same token.
            return (o instanceof GetLoginEmailEvent) &&
                    Intrinsics.areEqual(authToken, ((GetLoginEmailEvent)o).authToken);
        }

        @Override
        public final int hashCode() {
            return authToken.hashCode();
        }

        @Override
        public final String toString() {
            return "GetLoginEmail(authToken=" + authToken + ")";
        }
    }

    final class EmailChangedEvent implements LoginEvent {
        public final String value;

        public EmailChangedEvent(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            return (o instanceof EmailChangedEvent) &&
                    Intrinsics.areEqual(value, ((EmailChangedEvent)o).value);
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "EmailChanged(value=" + value + ")";
        }
    }

    final class EmailFocusChangedEvent implements LoginEvent {
        public final boolean focus;

        public EmailFocusChangedEvent(boolean focus) {
            this.focus = focus;
        }

        @Override
        public final boolean equals(Object o) {
            return (o instanceof EmailFocusChangedEvent) &&
                    focus == ((EmailFocusChangedEvent)o).focus;
        }

        @Override
        public final int hashCode() {
            // Maps the flag to 1 for true and 0 for false, so the two distinct events hash
            // differently while equal instances share a code.
            return focus ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "EmailFocusChanged(focus=" + focus + ")";
        }
    }

    final class SubmitEvent implements LoginEvent {
        public final String authToken;

        public SubmitEvent(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public final boolean equals(Object o) {
            return (o instanceof SubmitEvent) &&
                    Intrinsics.areEqual(authToken, ((SubmitEvent)o).authToken);
        }

        @Override
        public final int hashCode() {
            // A null token hashes to 0, which matches equals: Intrinsics.areEqual treats two null
            // tokens as equal.
            return authToken == null ? 0 : authToken.hashCode();
        }

        @Override
        public final String toString() {
            return "Submit(authToken=" + authToken + ")";
        }
    }
}
