/*
 * EcsPassAuthen is an immutable Message that carries a pCode under a fixed label, so only the
 * pCode differs between instances.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EcsPassAuthen implements Message {
    public final String label;
    public final String pCode;

    public EcsPassAuthen(String pCode) {
        // Every instance gets this same constant, so equals and hashCode can tell two instances
        // apart only through pCode.
        this.label = "mdc_entry";
        this.pCode = pCode;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints under the name EcsMdcPassAuthen rather than the class name.
        return "EcsMdcPassAuthen(label=" + this.label + ", pCode=" + this.pCode + ')';
    }

    @Override
    public int hashCode() {
        // The hash is labelHash*31 + pCodeHash, and a null pCode adds 0.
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
        } else if (!(other instanceof EcsPassAuthen)) {
            return false;
        } else {
            EcsPassAuthen that = (EcsPassAuthen)other;
            if (!Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pCode, that.pCode);
            }
        }
    }
}
