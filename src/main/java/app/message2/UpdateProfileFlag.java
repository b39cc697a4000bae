/*
 * UpdateProfileFlag is an immutable Message carrying two optional flag strings, pcrAgreementFlag
 * and antigenAgreementFlag. It behaves as a value: two instances are equal when both strings
 * match, and a null matches a null.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateProfileFlag implements Message {
    public final String pcrAgreementFlag;
    public final String antigenAgreementFlag;

    public UpdateProfileFlag(String pcrAgreementFlag, String antigenAgreementFlag) {
        this.pcrAgreementFlag = pcrAgreementFlag;
        this.antigenAgreementFlag = antigenAgreementFlag;
    }

    @NotNull
    @Override
    public String toString() {
        // The text form shortens Flag to Flg in both the type name and the field names.
        return "UpdateProfileFlg(pcrAgreementFlg=" + this.pcrAgreementFlag + ", antigenAgreementFlg=" + this.antigenAgreementFlag + ')';
    }

    @Override
    public int hashCode() {
        // Computes pcrHash*31 + antigenHash, with nulls as 0; both null gives 0, and pcr a with a
        // null antigen gives 3007.
        int pcrHash = this.pcrAgreementFlag == null ? 0 : this.pcrAgreementFlag.hashCode();
        int partial = pcrHash * 31;
        String antigenAgreementFlag = this.antigenAgreementFlag;
        int result = partial + (antigenAgreementFlag != null ? antigenAgreementFlag.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateProfileFlag)) {
            return false;
        } else {
            UpdateProfileFlag that = (UpdateProfileFlag)other;
            if (!Intrinsics.areEqual(this.pcrAgreementFlag, that.pcrAgreementFlag)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.antigenAgreementFlag, that.antigenAgreementFlag);
            }
        }
    }
}
