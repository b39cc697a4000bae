/*
 * Closed set of PIN screen events: PinChanged carries the field's full current text,
 * PinFocusChanged carries a force flag, and PinEventNoop is one shared event that does nothing.
 */
package pinauth;

/**
 * Events sent from the PIN screen to its view model.
 */
public interface PinEvent {

    static final class PinEventNoop implements PinEvent {
        /**
         * Single shared instance. With no equals of its own it equals only itself, so checks can
         * use identity.
         */
        public static final PinEventNoop INSTANCE = new PinEventNoop();
    }

    public static final class PinChanged implements PinEvent {

        public final String value;

        public PinChanged(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof PinChanged && kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((PinChanged) o).value);
        }

        @Override
        public final int hashCode() {
            // Needs a non-null value, and PinTextWatcher replaces null text with an empty string
            // before it builds this event.
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "PinChanged(value=" + this.value + ")";
        }
    }

    public static final class PinFocusChanged implements PinEvent {

        public final boolean force;

        public PinFocusChanged() {
            // The only constructor fixes force at true, so every PinFocusChanged equals every
            // other and all of them hash to 1.
            this.force = true;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof PinFocusChanged && this.force == ((PinFocusChanged) o).force;
        }

        @Override
        public final int hashCode() {
            return this.force ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "PinFocusChanged(force=" + this.force + ")";
        }
    }
}
