/*
 * One message row on the delete screen: id, optional link, time, store name, text, unread flag and
 * selection state. It compares by value across all seven fields, so toggling selection through
 * copy yields an item unequal to the original.
 */
package app.message.delete;

import java.time.LocalDateTime;



import kotlin.jvm.internal.Intrinsics;

public final class NewsDeleteItem {
    public final int messageId;
    /**
     * The only nullable field. It hashes as 0 when absent and prints as "null".
     */
    public final String url;
    public final LocalDateTime time;
    public final String storeName;
    public final String content;
    /**
     * Kept unchanged by copy, which replaces only isSelected.
     */
    public final boolean unreadFlg;
    public final boolean isSelected;

    @Override
    public final int hashCode() {
        // Folds fields with multiplier 31 in declaration order, wrapping on int overflow. For
        // messageId 5 and a null url, 5*31=155, then (155+0)*31=4805 before time, store name,
        // content and the two flags are added.
        int result = Integer.hashCode(messageId) * 31;
        String url = this.url;
        int withUrl = (result + (url == null ? 0 : url.hashCode())) * 31;
        int withTime = (time.hashCode() + withUrl) * 31;
        int withStoreName = (withTime + storeName.hashCode()) * 31;
        int withContent = (withStoreName + content.hashCode()) * 31;
        int unread = unreadFlg ? 1 : 0;
        // Each flag contributes 1 when true and 0 when false.
        int withUnread = (withContent + (unread != 0 ? 1 : unread)) * 31;
        int selected = this.isSelected ? 1 : 0;
        return withUnread + (selected == 0 ? selected : 1);
    }

    @Override
    public final String toString() {
        int messageId = this.messageId;
        String url = this.url;
        LocalDateTime time = this.time;
        String storeName = this.storeName;
        String content = this.content;
        boolean unreadFlg = this.unreadFlg;
        boolean isSelected = this.isSelected;
        // The url is appended even when null, so the output reads "url=null".
        StringBuilder builder = new StringBuilder("NewsDeleteItem(messageId=").append(messageId).append(", url=").append(url).append(", time=");
        builder.append(time);
        builder.append(", storeName=");
        builder.append(storeName);
        builder.append(", content=");
        builder.append(content).append(", unreadFlg=").append(unreadFlg).append(", isSelected=");
        return builder.append(isSelected).append(")").toString();
    }

    public NewsDeleteItem(int messageId, String url, LocalDateTime time, String storeName, String content, boolean unreadFlg, boolean isSelected) {
        // Time, store name and content must be non-null, while url may be null.
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(content, "content");
        this.messageId = messageId;
        this.url = url;
        this.time = time;
        this.storeName = storeName;
        this.content = content;
        this.unreadFlg = unreadFlg;
        this.isSelected = isSelected;
    }

    /** Returns a copy of the item with the given selection state. */
    public static NewsDeleteItem copy(NewsDeleteItem item, boolean isSelected) {
        // Every field except isSelected is read from the source item, so identity and content stay
        // unchanged.
        int messageId = item.messageId;
        String url = item.url;
        LocalDateTime time = item.time;
        String storeName = item.storeName;
        String content = item.content;
        boolean unreadFlg = item.unreadFlg;
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(content, "content");
        return new NewsDeleteItem(messageId, url, time, storeName, content, unreadFlg, isSelected);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsDeleteItem)) {
            return false;
        }
        NewsDeleteItem other = (NewsDeleteItem) o;
        // The cheap id check runs first, and the first differing field returns false.
        if (messageId != other.messageId) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(time, other.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(storeName, other.storeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        if (unreadFlg != other.unreadFlg) {
            return false;
        }
        // Selection takes part in equality, so the same message selected and unselected gives two
        // unequal items.
        return isSelected == other.isSelected;
    }
}
