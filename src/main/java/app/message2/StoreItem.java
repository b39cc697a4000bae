/*
 * StoreItem is an immutable Message naming a store entry by group id, store id and serial store
 * id, plus an optional selected tab index. All four fields take part in equality, hashing and the
 * text form.
 */
package app.message2;

import app.charge.Checks;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreItem implements Message {
    public final int groupId;
    public final int storeId;
    public final int serialStoreId;
    /**
     * tabSelected is the only nullable field, and hashCode maps a null value to 0.
     */
    @Nullable
    public final Integer tabSelected;

    public StoreItem(int groupId, int storeId, int serialStoreId, @Nullable Integer tabSelected) {
        this.groupId = groupId;
        this.storeId = storeId;
        this.serialStoreId = serialStoreId;
        this.tabSelected = tabSelected;
    }

    @NotNull
    @Override
    public String toString() {
        int groupId = this.groupId;
        int storeId = this.storeId;
        int serialStoreId = this.serialStoreId;
        Integer tabSelected = this.tabSelected;
        return "StoreItem(groupId=" + groupId + ", storeId=" + storeId + ", serialStoreId=" + serialStoreId + ", tabSelected=" + tabSelected + ')';
    }

    @Override
    public int hashCode() {
        int groupHash = Integer.hashCode(this.groupId);
        // Folds the three ints as ((group*31 + store)*31 + serial)*31 and then adds the tab hash;
        // ids 1, 2 and 3 with a null tab give 31806.
        int partial = ((groupHash * 31 + Integer.hashCode(this.storeId)) * 31 + Integer.hashCode(this.serialStoreId)) * 31;
        Integer tabSelected = this.tabSelected;
        int result = partial + (tabSelected != null ? tabSelected.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoreItem)) {
            return false;
        } else {
            StoreItem that = (StoreItem)other;
            // The int comparisons run first, and tabSelected is compared through Checks.areEqual
            // only when all three ids match.
            if (this.groupId != that.groupId) {
                return false;
            } else if (this.storeId != that.storeId) {
                return false;
            } else if (this.serialStoreId != that.serialStoreId) {
                return false;
            } else {
                return Checks.areEqual(this.tabSelected, that.tabSelected);
            }
        }
    }
}
