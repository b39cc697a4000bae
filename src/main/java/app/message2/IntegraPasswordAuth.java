/*
 * IntegraPasswordAuth is an immutable Message carrying a pCode under the fixed label
 * mdc_integrate, so instances differ only by pCode.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntegraPasswordAuth implements Message {
    public final String label;
    public final String pCode;

    public IntegraPasswordAuth(String pCode) {
        // Every instance gets this same label, so the label never decides equality between two
        // IntegraPasswordAuth objects.
        this.label = "mdc_integrate";
        this.pCode = pCode;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints under the name UcsmdcIntegraPasswordAuth, with a lowercase m.
        return "UcsmdcIntegraPasswordAuth(label=" + this.label + ", pCode=" + this.pCode + ')';
    }

    @Override
    public int hashCode() {
        // Computes labelHash*31 + pCodeHash, and a null pCode adds 0.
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
        } else if (!(other instanceof IntegraPasswordAuth)) {
            return false;
        } else {
            IntegraPasswordAuth that = (IntegraPasswordAuth)other;
            if (!Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pCode, that.pCode);
            }
        }
    }
}
