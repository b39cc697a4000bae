/*
 * InfoLinkage is an immutable Message that pairs an optional label with an optional pCode. It is
 * compared and hashed by both fields, as a value.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InfoLinkage implements Message {
    public final String label;
    public final String pCode;

    public InfoLinkage(String label, String pCode) {
        this.label = label;
        this.pCode = pCode;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints under the name UcsMdcInfoLinkageLink rather than the class name.
        return "UcsMdcInfoLinkageLink(label=" + this.label + ", pCode=" + this.pCode + ')';
    }

    @Override
    public int hashCode() {
        // Computes labelHash*31 + pCodeHash, with nulls counting 0; label a with a null pCode
        // gives 97*31 = 3007.
        int labelHash = this.label == null ? 0 : this.label.hashCode();
        int partial = labelHash * 31;
        String pCode = this.pCode;
        int result = partial + (pCode != null ? pCode.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InfoLinkage)) {
            return false;
        } else {
            InfoLinkage that = (InfoLinkage)other;
            if (!Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pCode, that.pCode);
            }
        }
    }
}
