/*
 * Immutable row model for one email in the list. It holds the list position, message id, several
 * boolean flags, type, tag, image URL, title and received time. equals and hashCode cover the same
 * twelve fields, so the class behaves as a value type in collections and comparisons. toString
 * prints every field.
 */
package email;


import app.util.MiscHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class EmailItem {
    /**
     * Position of the item. Because index takes part in equals, the same message placed at two
     * positions gives two unequal items.
     */
    public final int index;

    public final int messageId;
    public final boolean thankYouFlag;
    public final boolean pointFlag;
    public final boolean favoriteFlag;
    public final int messageType;
    public final String tagName;
    public final String imageUrl;
    public final String title;
    public final LocalDateTime receivedDateTime;
    public final boolean unreadFlag;
    public final boolean customUrlFlag;

    /**
     * Compares the fields in declaration order and returns on the first difference. Reference
     * fields use a null-tolerant comparison, though the constructor already forbids null for them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmailItem)) {
            return false;
        } else {
            EmailItem estimate = (EmailItem) other;
            if (this.index != estimate.index) {
                return false;
            } else if (this.messageId != estimate.messageId) {
                return false;
            } else if (this.thankYouFlag != estimate.thankYouFlag) {
                return false;
            } else if (this.pointFlag != estimate.pointFlag) {
                return false;
            } else if (this.favoriteFlag != estimate.favoriteFlag) {
                return false;
            } else if (this.messageType != estimate.messageType) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagName, estimate.tagName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, estimate.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, estimate.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.receivedDateTime, estimate.receivedDateTime)) {
                return false;
            } else if (this.unreadFlag != estimate.unreadFlag) {
                return false;
            } else {
                return this.customUrlFlag == estimate.customUrlFlag;
            }
        }
    }

    @Override
    public final String toString() {
        // Labels in the output use the shorter Flg spellings and a lowercase messagetype, which
        // differ from the field names.
        StringBuilder sb = new StringBuilder("EmailItem(index=").append(this.index).append(", messageId=").append(this.messageId).append(", thankYouFlg=");
        MiscHelpers.appendBooleanPair(sb, this.thankYouFlag, ", pointFlg=", this.pointFlag, ", favoriteFlg=");
        sb.append(this.favoriteFlag)
                .append(", messagetype=")
                .append(this.messageType)
                .append(", tagName=");
        sb.append(this.tagName).append(", imageUrl=").append(this.imageUrl).append(", title=");
        return sb.append(this.title)
                .append(", receivedDateTime=")
                .append(this.receivedDateTime)
                .append(", unreadFlg=")
                .append(this.unreadFlag)
                .append(", customUrlFlg=")
                .append(this.customUrlFlag)
                .append(")")
                .toString();
    }

    public EmailItem(
            int index, int messageId, boolean thankYouFlag, boolean pointFlag, boolean favoriteFlag,
            int messageType, String tagName, String imageUrl, String title,
            LocalDateTime receivedDateTime, boolean unreadFlag, boolean customUrlFlag) {
        // The four reference fields must be non-null. A null argument throws before any field is
        // assigned, so no item with a null in these fields is ever returned.
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(receivedDateTime, "receivedDateTime");

        this.index = index;
        this.messageId = messageId;
        this.thankYouFlag = thankYouFlag;
        this.pointFlag = pointFlag;
        this.favoriteFlag = favoriteFlag;
        this.messageType = messageType;
        this.tagName = tagName;
        this.imageUrl = imageUrl;
        this.title = title;
        this.receivedDateTime = receivedDateTime;
        this.unreadFlag = unreadFlag;
        this.customUrlFlag = customUrlFlag;
    }


    @Override
    public final int hashCode() {
        // Follows the 31-multiplier hash pattern: each step adds one field's contribution to the
        // running result and multiplies by 31, with each boolean contributing 1 or 0.
        int result = Integer.hashCode(index) * 31;
        result = MiscHelpers.hashIntCombine(messageId, result, 31);
        result = (result + (thankYouFlag ? 1 : 0)) * 31;
        result = (result + (pointFlag ? 1 : 0)) * 31;
        result = (result + (favoriteFlag ? 1 : 0)) * 31;
        result = MiscHelpers.hashIntCombine(messageType, result, 31);
        result = (result + tagName.hashCode()) * 31;
        result = (result + imageUrl.hashCode()) * 31;
        result = (result + title.hashCode()) * 31;
        // The date-time hash is added in the same way; putting it before result has no effect on
        // the sum.
        result = (receivedDateTime.hashCode() + result) * 31;
        result = (result + (unreadFlag ? 1 : 0)) * 31;
        // The last field is added without a final multiply, so a running value of 62 with
        // customUrlFlag true yields 63.
        return result + (customUrlFlag ? 1 : 0);
    }
}
