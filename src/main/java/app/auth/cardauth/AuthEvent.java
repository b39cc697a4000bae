/*
 * Defines the events the card-and-PIN sign-in screen sends to its view model: an idle marker, the
 * current text of the card-number and PIN fields, and a focus change for each of those fields. The
 * text watchers in this package build the two text events on every edit. The focus listeners build
 * the two focus events when a field loses focus, or gains it while already holding text.
 */
package app.auth.cardauth;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public interface AuthEvent {
    final class Idle implements AuthEvent {
        /**
         * Single shared instance. Idle has no equals override, so comparisons are by identity and
         * this instance is the one to use.
         */
        public static final Idle INSTANCE = new Idle();
    }

    final class CardNumberChanged implements AuthEvent {

        public final String value;

        public CardNumberChanged(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof CardNumberChanged && Intrinsics.areEqual(value, ((CardNumberChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException for a null value, even though equals accepts null; the
            // text watchers always pass a non-null string.
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "CardNumberChanged(value=" + value + ")";
        }
    }

    final class PinChanged implements AuthEvent {

        public final String value;

        public PinChanged(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof PinChanged && Intrinsics.areEqual(value, ((PinChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "PinnoChanged(value=" + value + ")";
        }
    }

    final class CardFocusChanged implements AuthEvent {

        public final boolean force;

        public CardFocusChanged() {
            // The only constructor fixes force to true, so every instance equals every other and
            // all of them hash to 1.
            force = true;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof CardFocusChanged && force == ((CardFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            int result = force ? 1 : 0;
            return result;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("CardFocusChanged(force=", force, ")");
        }
    }

    final class PinFocusChanged implements AuthEvent {

        public final boolean force;

        public PinFocusChanged() {
            // As with CardFocusChanged, force is always true, so any two instances are equal and
            // hash to 1.
            force = true;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof PinFocusChanged && force == ((PinFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            int result = force ? 1 : 0;
            return result;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("PinnoFocusChanged(force=", force, ")");
        }
    }
}
