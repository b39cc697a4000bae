/*
 * Defines the inputs the card authentication view model receives through dispatch: a data-less
 * input, focus changes for the card number and PIN fields, and text changes for those fields. The
 * text watchers in this package build CardNoChanged and CardPinChanged on every edit. Each type
 * that carries data compares and hashes by its single field, so two identical events are equal.
 */
package app.calveren;


public interface CardAuthInput {
    // No arg inputs
    final class CardNoArgInput implements CardAuthInput {
        /**
         * Carries no data, so the shared INSTANCE can be reused. Because equals is not overridden,
         * a comparison matches only the same object.
         */
        public static final CardNoArgInput INSTANCE = new CardNoArgInput();
    }

    // Focus change inputs
    // Card No
    final class CardNoFocusChanged implements CardAuthInput {
        /**
         * This flag is the whole state: equals and hashCode depend only on it, and hashCode maps
         * true to 1 and false to 0.
         */
        public final boolean force;

        public CardNoFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof CardNoFocusChanged && force == ((CardNoFocusChanged) o).force;
        }

        @Override
        public final int hashCode() {
            return force ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "CardNoFocusChanged(force=" + force + ")";
        }
    }
    // Card Pin
    final class CardPinFocusChanged implements CardAuthInput {
        /**
         * Has the same shape as CardNoFocusChanged, but as a separate class a PIN focus event
         * never equals a card-number focus event.
         */
        public final boolean force;

        public CardPinFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof CardPinFocusChanged && force == ((CardPinFocusChanged) o).force;
        }

        @Override
        public final int hashCode() {
            return force ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "CardPinFocusChanged(force=" + force + ")";
        }
    }

    // Text change inputs
    // Card No
    final class CardNoChanged implements CardAuthInput {
        /**
         * There is no null check here; the watchers replace a null CharSequence with "" before
         * building this input.
         */
        public final String value;

        public CardNoChanged(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof CardNoChanged && kotlin.jvm.internal.Intrinsics.areEqual(value, ((CardNoChanged) o).value);
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "CardNoChanged(value=" + value + ")";
        }
    }
    // Card Pin
    final class CardPinChanged implements CardAuthInput {
        public final String value;

        public CardPinChanged(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof CardPinChanged && kotlin.jvm.internal.Intrinsics.areEqual(value, ((CardPinChanged) o).value);
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "CardPinChanged(value=" + value + ")";
        }
    }
}
