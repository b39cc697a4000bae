/*
 * Timeline2 is an immutable Message with an optional tab name and an optional store serial id. It
 * is compared, hashed and printed by both fields, as a value.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Timeline2 implements Message {
    @Nullable
    public final String tab;
    @Nullable
    public final Integer serialStoreId;

    public Timeline2(@Nullable String tab, @Nullable Integer serialStoreId) {
        this.tab = tab;
        this.serialStoreId = serialStoreId;
    }

    @NotNull
    @Override
    public String toString() {
        String tab = this.tab;
        Integer serialStoreId = this.serialStoreId;
        // Prints under the name Timeline, without the 2 suffix.
        return "Timeline(tab=" + tab + ", serialStoreId=" + serialStoreId + ')';
    }

    @Override
    public int hashCode() {
        // Computes tabHash*31 + serialStoreIdHash, with nulls as 0; a null tab with serialStoreId
        // 4 gives 4.
        int tabHash = this.tab == null ? 0 : this.tab.hashCode();
        int partial = tabHash * 31;
        Integer serialStoreId = this.serialStoreId;
        int result = partial + (this.serialStoreId != null ? serialStoreId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Timeline2)) {
            return false;
        } else {
            Timeline2 that = (Timeline2)other;
            // tab is compared first, and serialStoreId only when the tabs match.
            if (!Intrinsics.areEqual(this.tab, that.tab)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.serialStoreId, that.serialStoreId);
            }
        }
    }
}
