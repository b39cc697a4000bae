/*
 * MessageGet is an immutable Message requesting one message by its int id. It is equal to another
 * MessageGet exactly when the ids match.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageGet implements Message {
    public final int messageId;

    public MessageGet(int messageId) {
        this.messageId = messageId;
    }

    @NotNull
    @Override
    public String toString() {
        return "MessageGet(messageId=" + this.messageId + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the id itself, so messageId 7 hashes to 7, which is consistent with
        // equals.
        return Integer.hashCode(this.messageId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageGet)) {
            // A MessageDetail with the same id is not equal, because this type check fails before
            // the ids are compared.
            return false;
        } else {
            MessageGet that = (MessageGet)other;
            if (this.messageId != that.messageId) {
                return false;
            } else {
                return true;
            }
        }
    }
}
