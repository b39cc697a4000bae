package app.shared;

import app.charge.Checks;

import org.jetbrains.annotations.NotNull;

/**
 * None is a singleton without equals, so test it by reference. Some may hold null, which is still
 * distinct from None.
 */
public interface Option<T> {

    final class None implements Option {
        @NotNull
        public static final None INSTANCE = new None();
    }

    final class Some<T> implements Option<T> {
        public final T value;

        public Some(T value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Some)) {
                return false;
            } else {
                Some other = (Some) o;
                if (!Checks.areEqual(this.value, other.value)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public final int hashCode() {
            T value = this.value;
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public final String toString() {
            return "Some(value=" + this.value + ")";
        }
    }

    /**
     * Always 0.
     */
    int defaultValue = computeDefaultValue();

    static int computeDefaultValue() {
        return 0;
    }
}
