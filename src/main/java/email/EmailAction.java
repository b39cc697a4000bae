/*
 * Defines the closed set of action values a screen can send. Commands without data, such as
 * refresh, paging, retry, dismissing an error and clearing the selection, are stateless
 * singletons. The other actions are small value classes carrying an item id, a message id string
 * or a set of item ids. The value classes implement equals and hashCode over their single field,
 * so two actions built from the same data compare equal and can be matched in collections.
 */
package email;


import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public interface EmailAction {

    /**
     * Actions without a payload each expose one shared instance and keep Object identity equality,
     * so callers compare against instance rather than creating new objects.
     */
    final class RefreshMessages implements EmailAction {
        public static final email.EmailAction.RefreshMessages instance = new email.EmailAction.RefreshMessages();
    }

    /** Load the first page when the screen starts; only the first one counts. */
    final class LoadFirstPage implements EmailAction {
        public static final email.EmailAction.LoadFirstPage instance = new email.EmailAction.LoadFirstPage();
    }

    /** Load the next page again after it failed. */
    final class RetryLoadNextPage implements EmailAction {
        public static final email.EmailAction.RetryLoadNextPage instance = new email.EmailAction.RetryLoadNextPage();
    }

    final class LoadNextPage implements EmailAction {
        public static final email.EmailAction.LoadNextPage instance = new email.EmailAction.LoadNextPage();
    }

    final class DismissError implements EmailAction {
        public static final email.EmailAction.DismissError instance = new email.EmailAction.DismissError();
    }

    final class ClearSelection implements EmailAction {
        public static final EmailAction.ClearSelection instance = new EmailAction.ClearSelection();
    }


    /**
     * Value action keyed by a numeric item id; equality and hash depend only on itemId, so
     * ReadMessage(5) equals any other ReadMessage(5).
     */
    final class ReadMessage implements EmailAction {
        public final int itemId;

        @Override
        public final boolean equals(Object other) {
            return other instanceof ReadMessage &&
                    this.itemId == ((ReadMessage) other).itemId;
        }

        @Override
        public final String toString() {
            return "ReadMessage(itemId=" + this.itemId + ")";
        }

        public ReadMessage(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(itemId);
        }
    }



    final class MessageDeleted implements EmailAction {
        public final int itemId;

        @Override
        public final boolean equals(Object other) {
            return other instanceof MessageDeleted &&
                    this.itemId == ((MessageDeleted) other).itemId;
        }

        @Override
        public final String toString() {
            return "MessageDeleted(itemId=" + this.itemId + ")";
        }

        public MessageDeleted(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(itemId);
        }
    }

    /**
     * Carries the message id as a String rather than an int. equals uses a null-tolerant
     * comparison, but hashCode calls messageId.hashCode(), so the id must be non-null before an
     * instance is hashed.
     */
    final class GetMessageDetail implements EmailAction {
        public final String messageId;

        @Override
        public final boolean equals(Object other) {
            return other instanceof GetMessageDetail &&
                    Intrinsics.areEqual(this.messageId, ((GetMessageDetail) other).messageId);
        }

        @Override
        public final String toString() {
            return "GetMessageDetail(messageId=" + this.messageId + ")";
        }

        public GetMessageDetail(String messageId) {
            this.messageId = messageId;
        }

        @Override
        public final int hashCode() {
            return this.messageId.hashCode();
        }
    }


    /**
     * Set equality applies, so actions holding {1, 2} and {2, 1} are equal regardless of insertion
     * order or which Set implementation each one holds.
     */
    final class MessagesDeleted implements EmailAction {
        public final Set<Integer> itemIds;

        @Override
        public final boolean equals(Object other) {
            return other instanceof MessagesDeleted &&
                    Intrinsics.areEqual(this.itemIds, ((MessagesDeleted) other).itemIds);
        }

        public MessagesDeleted(Set itemIds) {
            this.itemIds = itemIds;
        }

        @Override
        public final int hashCode() {
            return this.itemIds.hashCode();
        }

        @Override
        public final String toString() {
            return "MessagesDeleted(itemIds=" + this.itemIds + ')';
        }
    }
}
