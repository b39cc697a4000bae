/*
 * Events sent to the member-contact view model. RegisterMemberContact carries the hospital name to
 * register and is compared by that value.
 */
package membercontact;

import kotlin.jvm.internal.Intrinsics;

public interface RegisterEvent {

    public final class RegisterMemberContact implements RegisterEvent {
        public final String hospitalName;

        /**
         * The no-argument form leaves hospitalName null, which equals treats as an ordinary value
         * and hashCode maps to 0.
         */
        public RegisterMemberContact() {
            this(null);
        }

        public RegisterMemberContact(String str) {
            this.hospitalName = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RegisterMemberContact)) {
                return false;
            }
            return Intrinsics.areEqual(this.hospitalName, ((RegisterMemberContact) obj).hospitalName);
        }

        @Override
        public final int hashCode() {
            String str = this.hospitalName;
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public final String toString() {
            return ("RegisterMemberContact(hospitalName=" + this.hospitalName + ")");
        }
    }

}
