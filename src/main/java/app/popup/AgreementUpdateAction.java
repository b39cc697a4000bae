/*
 * Describes a request to update one agreement, identified by its type, code and page index, as a
 * value object whose equality and hash cover all three fields.
 */
package app.popup;

import java.util.Objects;

public interface AgreementUpdateAction {
    final class UpdateAgreement implements AgreementUpdateAction {
        public final String type;
        public final String agreementCode;
        public final int index;

        @Override
        public final int hashCode() {
            // Combines the fields as (type * 31 + code) * 31 + index; type "a" (97), code "b" (98)
            // and index 1 give (3007 + 98) * 31 + 1 = 96256.
            int result = type.hashCode() * 31;
            int withCode = (agreementCode.hashCode() + result) * 31;
            return Integer.hashCode(index) + withCode;
        }

        @Override
        public final String toString() {
            String type = this.type;
            String agreementCode = this.agreementCode;
            int index = this.index;
            // The text starts with the interface name rather than UpdateAgreement.
            return "AgreementUpdateAction(type=" + type + ", agreementCode=" + agreementCode + ", index=" + index + ")";
        }

        public UpdateAgreement(String type, String agreementCode, int index) {
            this.type = type;
            this.agreementCode = agreementCode;
            this.index = index;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AgreementUpdateAction.UpdateAgreement)) {
                return false;
            }
            AgreementUpdateAction.UpdateAgreement other = (AgreementUpdateAction.UpdateAgreement) o;
            // The strings are compared with Objects.equals, so a null field matches only another
            // null.
            if (!Objects.equals(type, other.type)) {
                return false;
            }
            if (!Objects.equals(agreementCode, other.agreementCode)) {
                return false;
            }
            return index == other.index;
        }
    }
}
