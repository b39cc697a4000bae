/*
 * MessageDetail is an immutable Message naming one message by its int id, and it uses only that id
 * for equality and hashing.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageDetail implements Message {
    public final int messageId;

    public MessageDetail(int messageId) {
        this.messageId = messageId;
    }

    @NotNull
    @Override
    public String toString() {
        return "MessageDetail(messageId=" + this.messageId + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so messageId 42 hashes to 42.
        return Integer.hashCode(this.messageId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageDetail)) {
            return false;
        } else {
            MessageDetail that = (MessageDetail)other;
            if (this.messageId != that.messageId) {
                return false;
            } else {
                return true;
            }
        }
    }
}
