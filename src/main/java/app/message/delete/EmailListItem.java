package app.message.delete;



/**
 * Row kinds for the email selection list: two singleton markers, a select-all row holding its
 * checked state, and a per-message row keyed only by message id.
 */
public interface EmailListItem {
    final class Spacer implements EmailListItem {
        /**
         * No equals override, so instances compare by identity, and INSTANCE is the one meant to
         * be shared.
         */
        public static final EmailListItem.Spacer INSTANCE = new EmailListItem.Spacer();
    }

    final class Placeholder implements EmailListItem {
        public static final EmailListItem.Placeholder INSTANCE = new EmailListItem.Placeholder();
    }

    final class ItemEmailSelectAll implements EmailListItem {
        public final boolean selected;

        @Override
        public final boolean equals(Object o) {
            boolean selected = this.selected;
            // Equal when the other row is also select-all with the same checked state.
            return o instanceof EmailListItem.ItemEmailSelectAll && selected == ((EmailListItem.ItemEmailSelectAll) o).selected;
        }

        @Override
        public final String toString() {
            return "ItemEmailSelectAll(selected=" + selected + ")";
        }

        public ItemEmailSelectAll(boolean selected) {
            this.selected = selected;
        }

        @Override
        public final int hashCode() {
            int value = selected ? 1 : 0;
            // Yields 1 when selected and 0 otherwise.
            return value != 0 ? 1 : value;
        }
    }

    final class ItemEmailSelect implements EmailListItem {
        public final int messageId;

        @Override
        public final boolean equals(Object o) {
            int messageId = this.messageId;
            // Only the id is compared, so two rows for message 7 are equal regardless of where
            // they sit.
            return o instanceof EmailListItem.ItemEmailSelect && messageId == ((EmailListItem.ItemEmailSelect) o).messageId;
        }

        @Override
        public final String toString() {
            return "ItemEmailSelect(messageId=" + messageId + ")";
        }

        public ItemEmailSelect(int messageId) {
            this.messageId = messageId;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(messageId);
        }
    }
}
