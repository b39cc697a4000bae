package app.usecase;

import app.domain.repository.AccountInfoRepository;

public final class TelAuthUseCase {

    public final AccountInfoRepository accountInfoRepository;

    public static final class TelAuthParams {

        public final String tel;

        public final int updatedflg;

        public final String authtoken;

        /**
         * updatedflg is always 1 here, so instances differ only by tel and authtoken; authtoken
         * may be null.
         */
        public TelAuthParams(String str, String str2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "tel");
            this.tel = str;
            this.updatedflg = 1;
            this.authtoken = str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TelAuthParams)) {
                return false;
            }
            TelAuthParams telAuthParams = (TelAuthParams) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tel, telAuthParams.tel)) {
                return false;
            }
            if (this.updatedflg != telAuthParams.updatedflg) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.authtoken, telAuthParams.authtoken);
        }

        @Override
        public final int hashCode() {
            // tel must be non-null or this throws NullPointerException; a null authtoken adds 0.
            int iHashCode = this.tel.hashCode() * 31;
            String str = this.authtoken;
            return (Integer.hashCode(this.updatedflg) + iHashCode) * 31 + (str == null ? 0 : str.hashCode());
        }

        @Override
        public final String toString() {
            String str = this.tel;
            int i = this.updatedflg;
            String str2 = this.authtoken;
            return "Params(tel=" + str + ", updatedflg=" + i + ", authtoken=" + str2 + ")";
        }
    }

    public TelAuthUseCase(AccountInfoRepository accountInfoRepository) {
        this.accountInfoRepository = accountInfoRepository;
    }
}
