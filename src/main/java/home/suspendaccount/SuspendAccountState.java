/*
 * Holds suspend-account screen state; the only variant shown, IsSuspended, is a value type
 * compared and hashed by its flag alone.
 */
package home.suspendaccount;

import app.util.MiscHelpers;

public interface SuspendAccountState {
    final class IsSuspended implements SuspendAccountState {

        public final boolean isSuspended;

        public IsSuspended(boolean isSuspended) {
            this.isSuspended = isSuspended;
        }

        @Override
        public final int hashCode() {
            int hash = this.isSuspended ? 1 : 0;
            // Maps true to 1 and false to 0; the ternary sends any nonzero back to 1, so the
            // result equals hash.
            return hash != 0 ? 1 : hash;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("IsSuspended(isSuspended=", this.isSuspended, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuspendAccountState.IsSuspended)) {
                return false;
            }
            SuspendAccountState.IsSuspended other = (SuspendAccountState.IsSuspended) obj;
            // Only the flag is compared, so two instances both carrying false are equal.
            return this.isSuspended == other.isSuspended;
        }
    }
}
