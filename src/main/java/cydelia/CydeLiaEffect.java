package cydelia;

public interface CydeLiaEffect {
    /**
     * Equal by message id alone, so two deletions of one message are equal.
     */
    public static final class DeleteSuccess implements cydelia.CydeLiaEffect {
        public final long messageId;

        public DeleteSuccess(long messageId) {
            this.messageId = messageId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeleteSuccess)) {
                return false;
            } else {
                DeleteSuccess that = (DeleteSuccess)other;
                if (this.messageId != that.messageId) {
                    return false;
                }
                return true;
            }
        }

        public int hashCode() {
            // Folds the high and low 32 bits; for example, id 1 gives 1.
            return Long.hashCode(this.messageId);
        }

        public String toString() {
            return "DeleteSuccess(messageId=" + this.messageId + ')';
        }
    }
}
