/*
 * EGift2 is an immutable Message carrying a required card number, and it takes its equality and
 * hashing directly from that string.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EGift2 implements Message {
    @NotNull
    public final String cardNo;

    public EGift2(@NotNull String cardNo) {
        // Rejecting a null cardNo here is what lets hashCode call cardNo.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(cardNo, "cardNo");
        this.cardNo = cardNo;
    }

    @NotNull
    @Override
    public String toString() {
        // The text form uses the name EGift.
        return "EGift(cardNo=" + this.cardNo + ')';
    }

    @Override
    public int hashCode() {
        return this.cardNo.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EGift2)) {
            return false;
        } else {
            EGift2 that = (EGift2)other;
            if (!Intrinsics.areEqual(this.cardNo, that.cardNo)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
