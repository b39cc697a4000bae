/*
 * IntegraLink is an immutable Message with an optional label and an optional pCode. Two instances
 * are equal when both fields match, and a null matches a null.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntegraLink implements Message {
    public final String label;
    public final String pCode;

    public IntegraLink(String label, String pCode) {
        this.label = label;
        this.pCode = pCode;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints under the name UcsMdcIntegraLink, not the class name.
        return "UcsMdcIntegraLink(label=" + this.label + ", pCode=" + this.pCode + ')';
    }

    @Override
    public int hashCode() {
        // Computes labelHash*31 + pCodeHash; a null label with pCode a gives 0*31 + 97 = 97.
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
        } else if (!(other instanceof IntegraLink)) {
            return false;
        } else {
            IntegraLink that = (IntegraLink)other;
            // label is compared first, and pCode only when the labels match.
            if (!Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pCode, that.pCode);
            }
        }
    }
}
