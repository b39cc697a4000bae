/*
 * Message is the common type that MessageDispatcher hands to each EventFilter, and it declares no
 * methods of its own. It nests three implementations. FlushMessage2 carries text and is compared
 * by value. Idle and InvitationCodePopup have no fields and are reached through their INSTANCE
 * constants.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Message {
    /**
     * FlushMessage2 wraps one optional msg string. equals and hashCode both use only msg, and a
     * null msg hashes to 0.
     */
    final class FlushMessage2 implements Message {
        public final String msg;

        public FlushMessage2(String msg) {
            this.msg = msg;
        }

        @NotNull
        @Override
        public String toString() {
            return "FlushMsg(msg=" + this.msg + ')';
        }

        @Override
        public int hashCode() {
            String msg = this.msg;
            return msg != null ? msg.hashCode() : 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FlushMessage2)) {
                return false;
            } else {
                FlushMessage2 that = (FlushMessage2)other;
                if (!Intrinsics.areEqual(this.msg, that.msg)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Idle has no fields and does not override equals, so it is matched by identity against
     * INSTANCE.
     */
    static final class Idle implements Message {
        @NotNull
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * name=invitation_code_popup: the invitation code popup. Identity-compared through INSTANCE.
     */
    static final class InvitationCodePopup implements Message {
        @NotNull
        public static final InvitationCodePopup INSTANCE = new InvitationCodePopup();
    }
}
