/*
 * Defines the actions the card login screen dispatches to its view model: an empty action, new
 * card number or Pinno text, and a focus change for each field carrying a force flag. Each payload
 * type compares and hashes by its single field, so equal payloads make equal actions; Empty has
 * one shared instance compared by identity.
 */
package app.cardlogin;

import kotlin.jvm.internal.Intrinsics;

public interface CardLoginAction {

    final class Empty implements app.cardlogin.CardLoginAction {
        /**
         * No equals override, so an Empty is equal only to itself; use INSTANCE rather than new
         * instances.
         */
        public static final Empty INSTANCE = new Empty();
    }

    final class CardNumberChanged implements app.cardlogin.CardLoginAction {
        /**
         * hashCode calls value.hashCode(), so value must be non-null whenever the action is
         * hashed; the text watchers pass "" for null text.
         */
        public final String value;

        public CardNumberChanged(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof app.cardlogin.CardLoginAction.CardNumberChanged)) return false;
            app.cardlogin.CardLoginAction.CardNumberChanged that = (app.cardlogin.CardLoginAction.CardNumberChanged) o;
            return Intrinsics.areEqual(value, that.value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "CardNumberChanged(value=" + value + ")";
        }
    }

    final class PinnoChanged implements app.cardlogin.CardLoginAction {
        /**
         * Holds the text from the Pinno field, under the same non-null rule as CardNumberChanged.
         */
        public final String value;

        public PinnoChanged(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof app.cardlogin.CardLoginAction.PinnoChanged)) return false;
            app.cardlogin.CardLoginAction.PinnoChanged that = (app.cardlogin.CardLoginAction.PinnoChanged) o;
            return Intrinsics.areEqual(value, that.value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "PinnoChanged(value=" + value + ")";
        }
    }

    final class CardFocusChanged implements app.cardlogin.CardLoginAction {

        /**
         * Equality rests on the force flag alone, and the hash is 1 for true and 0 for false, so
         * only two hash values exist.
         */
        public final boolean force;

        public CardFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof app.cardlogin.CardLoginAction.CardFocusChanged)) return false;
            app.cardlogin.CardLoginAction.CardFocusChanged that = (app.cardlogin.CardLoginAction.CardFocusChanged) o;
            return force == that.force;
        }

        @Override
        public int hashCode() {
            int forceInt = force ? 1 : 0;
            return forceInt;
        }

        @Override
        public String toString() {
            return "CardFocusChanged(force=" + force + ")";
        }
    }

    final class PinnoFocusChanged implements app.cardlogin.CardLoginAction {

        /**
         * Same equality and 0/1 hash scheme as CardFocusChanged, for the Pinno field.
         */
        public final boolean force;

        public PinnoFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof app.cardlogin.CardLoginAction.PinnoFocusChanged)) return false;
            app.cardlogin.CardLoginAction.PinnoFocusChanged that = (app.cardlogin.CardLoginAction.PinnoFocusChanged) o;
            return force == that.force;
        }

        @Override
        public int hashCode() {
            int forceInt = force ? 1 : 0;
            return forceInt;
        }

        @Override
        public String toString() {
            return "PinnoFocusChanged(force=" + force + ")";
        }
    }
}
