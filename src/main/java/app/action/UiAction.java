/*
 * Defines four UI action variants: navigation to a named screen, removal of a flush message,
 * removal of a popup screen, and a charge action carrying a flush message. Each variant is an
 * immutable value class whose equals and hashCode depend only on its single field, compared with
 * Intrinsics.areEqual. Actions of the same type with equal contents are therefore interchangeable,
 * for example as map keys or when removing duplicates.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain2.model.FlushMessage;
import com.torronor.majica.domain.model.PopupScreen;


public interface UiAction {
    final class ChangeScreenAction implements UiAction {
        public final String targetScreen;

        public ChangeScreenAction(final String targetScreen) {
            // Rejects a null target through Kotlin's parameter check, so targetScreen is always
            // non-null and hashCode can call it directly.
            Intrinsics.checkNotNullParameter(targetScreen, "targetScreen");
            this.targetScreen = targetScreen;
        }

        public final String toString() {
            return "ChangeScreenAction(targetScreen=" + this.targetScreen + ")";
        }

        public final int hashCode() {
            return this.targetScreen.hashCode();
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeScreenAction)) {
                return false;
            }
            final ChangeScreenAction changeScreenAction = (ChangeScreenAction) o;
            // Uses String equality, so two actions naming the same screen are equal.
            if (!Intrinsics.areEqual(this.targetScreen, changeScreenAction.targetScreen)) {
                return false;
            }
            return true;
        }
    }

    final class RemoveFlushMessageAction implements UiAction {
        public final FlushMessage flushMessage;

        /**
         * There is no null check here, unlike ChangeScreenAction, and hashCode calls
         * flushMessage.hashCode() directly, so hashing needs a non-null message.
         */
        public RemoveFlushMessageAction(final FlushMessage flushMessage) {
            this.flushMessage = flushMessage;
        }

        public final String toString() {
            // The printed label leaves out the Action suffix of the class name.
            return "RemoveFlushMessage(flushMessage=" + this.flushMessage + ")";
        }

        public final int hashCode() {
            return this.flushMessage.hashCode();
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RemoveFlushMessageAction)) {
                return false;
            }
            final RemoveFlushMessageAction removeFlushMessageAction = (RemoveFlushMessageAction) o;
            if (!Intrinsics.areEqual(this.flushMessage, removeFlushMessageAction.flushMessage)) {
                return false;
            }
            return true;
        }
    }

    final class RemovePopupScreenAction implements UiAction {
        public final PopupScreen popupScreen;

        /**
         * As with RemoveFlushMessageAction, the field is not null-checked, but hashCode
         * dereferences it.
         */
        public RemovePopupScreenAction(final PopupScreen popupScreen) {
            this.popupScreen = popupScreen;
        }

        public final String toString() {
            // Like RemoveFlushMessage's label, this one drops the Action suffix.
            return "RemovePopupScreen(popupScreen=" + this.popupScreen + ")";
        }

        public final int hashCode() {
            return this.popupScreen.hashCode();
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RemovePopupScreenAction)) {
                return false;
            }
            final RemovePopupScreenAction removePopupScreenAction = (RemovePopupScreenAction) o;
            if (!Intrinsics.areEqual(this.popupScreen, removePopupScreenAction.popupScreen)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the same field type as RemoveFlushMessageAction but is a separate type, so the two
     * never compare equal, even for the same FlushMessage.
     */
    final class ChargeAction implements UiAction {
        public final FlushMessage flushMessage;

        public ChargeAction(final FlushMessage flushMessage) {
            this.flushMessage = flushMessage;
        }

        public final String toString() {
            return "ChargeAction(flushMessage=" + this.flushMessage + ")";
        }

        public final int hashCode() {
            return this.flushMessage.hashCode();
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChargeAction)) {
                return false;
            }
            final ChargeAction chargeAction = (ChargeAction) o;
            if (!Intrinsics.areEqual(this.flushMessage, chargeAction.flushMessage)) {
                return false;
            }
            return true;
        }
    }
}
