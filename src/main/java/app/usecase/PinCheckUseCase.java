/*
 * Keeps an AuthPinRepository and defines PinParams, a value type around one PIN string that may be
 * null. Equality compares that string alone.
 */
package app.usecase;

import app.domain.repository.AuthPinRepository;

public final class PinCheckUseCase {

    public final AuthPinRepository authPinRepository;

    public static final class PinParams {

        public final String pinNo;

        /**
         * No null check, so pinNo may be null and the methods below allow for it.
         */
        public PinParams(String str) {
            this.pinNo = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PinParams)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.pinNo, ((PinParams) obj).pinNo);
        }

        @Override
        public final int hashCode() {
            // A null pinNo hashes to 0, which matches areEqual treating two nulls as equal.
            String str = this.pinNo;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public final String toString() {
            return "Params(pinNo=" + this.pinNo + ")";
        }
    }

    public PinCheckUseCase(AuthPinRepository authPinRepository) {
        this.authPinRepository = authPinRepository;
    }
}
