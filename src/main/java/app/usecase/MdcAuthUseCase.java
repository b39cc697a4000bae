package app.usecase;

import app.domain.repository.MdcAuthRepository;
import com.torronor.majica.data2.repository.MdcAuthRepositoryImpl;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.MdcAuth;

public final class MdcAuthUseCase {

    public final MdcAuthRepository mdcAuthRepository;

    /**
     * Passes authToken, label and pCode in that order; label and pCode may be null.
     */
    public final Object execute(MdcAuthParams params, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MdcAuth, ? extends AppError>> continuation) {
        MdcAuthRepository repository = this.mdcAuthRepository;
        String authToken = params.authToken;
        String label = params.label;
        String pCode = params.pCode;
        // Throws ClassCastException unless the repository is an MdcAuthRepositoryImpl.
        return ((MdcAuthRepositoryImpl) repository).verifyMdcAuth(authToken, label, pCode, continuation);
    }

    public MdcAuthUseCase(MdcAuthRepository mdcAuthRepository) {
        this.mdcAuthRepository = mdcAuthRepository;
    }

    public static final class MdcAuthParams {

        public final String authToken;

        public final String label;

        public final String pCode;

        public MdcAuthParams(String str, String str2, String str3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "authToken");
            this.authToken = str;
            this.label = str2;
            this.pCode = str3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MdcAuthParams)) {
                return false;
            }
            MdcAuthParams mdcAuthParams = (MdcAuthParams) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authToken, mdcAuthParams.authToken)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, mdcAuthParams.label)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.pCode, mdcAuthParams.pCode);
        }

        @Override
        public final int hashCode() {
            // authToken must be non-null here; for example, hashes 1, null and null give
            // (31+0)*31+0 = 961.
            int iHashCode = this.authToken.hashCode() * 31;
            String str = this.label;
            int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.pCode;
            return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public final String toString() {
            String str = this.authToken;
            String str2 = this.label;
            String str3 = this.pCode;
            return "Params(authToken=" + str + ", label=" + str2 + ", pCode=" + str3 + ")";
        }
    }
}
