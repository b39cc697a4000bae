/*
 * Models two kinds of auth action as value objects: a device-token registration holding one id
 * string, and a card-info action holding one MemberRegistrationInfo. Each kind defines equals,
 * hashCode and toString over its single field alone. So two actions of the same kind with equal
 * payloads compare equal, and a null payload is allowed and counts as a value of its own.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.auth.MemberRegistrationInfo;


public interface AuthAction {
    public static final class RegisterDeviceTokenAction implements AuthAction {
        public final String popinfoId;

        public RegisterDeviceTokenAction(String popinfoId) {
            this.popinfoId = popinfoId;
        }

        @Override
        public final String toString() {
            return "RegisterDeviceTokenAction(popinfoId=" + this.popinfoId + ")";
        }

        @Override
        public final int hashCode() {
            String value = this.popinfoId;
            // A null popinfoId hashes to 0, which keeps hashCode consistent with equals, where two
            // null ids count as equal.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RegisterDeviceTokenAction) {
                    RegisterDeviceTokenAction other = (RegisterDeviceTokenAction)o;
                    if (Intrinsics.areEqual(this.popinfoId, other.popinfoId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    }
    final class CardInfo implements AuthAction {
        public final MemberRegistrationInfo memberRegistrationInfo;

        public CardInfo(MemberRegistrationInfo memberRegistrationInfo) {
            this.memberRegistrationInfo = memberRegistrationInfo;
        }

        @Override
        public final int hashCode() {
            MemberRegistrationInfo info = this.memberRegistrationInfo;
            return info == null ? 0 : info.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            // There is no identity shortcut here, but the instanceof test still rejects other
            // AuthAction kinds, and areEqual treats two null payloads as equal.
            if (obj instanceof AuthAction.CardInfo && Intrinsics.areEqual(this.memberRegistrationInfo, ((AuthAction.CardInfo)obj).memberRegistrationInfo)) {
                return true;
            }
            return false;
        }

        @Override
        public final String toString() {
            return "CardInfo(memberRegistrationInfo=" + this.memberRegistrationInfo + ")";
        }
    }
}
