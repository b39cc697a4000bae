/*
 * Coupon2 is an immutable Message holding an optional store serial id and an optional tab name.
 * Its equals, hashCode and toString use only these two fields, so instances act as values.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Coupon2 implements Message {
    public final Integer serialStoreId;
    public final String tab;

    public Coupon2(Integer serialStoreId, String tab) {
        this.serialStoreId = serialStoreId;
        this.tab = tab;
    }

    @NotNull
    @Override
    public String toString() {
        Integer serialStoreId = this.serialStoreId;
        String tab = this.tab;
        // The text starts with Coupon, not Coupon2, so logs show the shorter name.
        return "Coupon(serialStoreId=" + serialStoreId + ", tab=" + tab + ')';
    }

    @Override
    public int hashCode() {
        int storeHash = this.serialStoreId == null ? 0 : this.serialStoreId.hashCode();
        // Combines the fields as storeHash*31 + tabHash, with each null counting as 0;
        // serialStoreId 5 with a null tab gives 155.
        int partial = storeHash * 31;
        String tab = this.tab;
        int result = partial + (tab != null ? tab.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Coupon2)) {
            return false;
        } else {
            Coupon2 that = (Coupon2)other;
            if (!Intrinsics.areEqual(this.serialStoreId, that.serialStoreId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tab, that.tab);
            }
        }
    }
}
