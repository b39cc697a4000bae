/*
 * Two event types for message deletion: one carries a single id, the other a set of ids. Both
 * behave as values, with equality and hashing based only on their payload.
 */
package app.message;

import java.util.Objects;
import java.util.Set;

public interface MessageEvents {

    public static final class MessageDeleted implements MessageEvents {
        public final int id;

        public MessageDeleted(int i) {
            this.id = i;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MessageDeleted)) {
                return false;
            }
            return this.id == ((MessageDeleted) obj).id;
        }

        public int hashCode() {
            // The id itself is the hash, e.g. MessageDeleted(7).hashCode() is 7, which matches
            // equals on id.
            return this.id;
        }

        public String toString() {
            return "MessageDeleted(id=" + this.id + ")";
        }
    }

    public static final class MessagesDeleted implements MessageEvents {
        public final Set<Integer> ids;

        public MessagesDeleted(Set<Integer> set) {
            this.ids = set;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MessagesDeleted)) {
                return false;
            }
            // Set equality ignores order, so events built from {1, 2} and {2, 1} are equal.
            return Objects.equals(this.ids, ((MessagesDeleted) obj).ids);
        }

        public int hashCode() {
            return this.ids.hashCode();
        }

        public String toString() {
            return "MessagesDeleted(ids=" + this.ids + ')';
        }
    }
}
