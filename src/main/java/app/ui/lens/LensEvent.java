/*
 * User events for the lens screen, each an implementation of one interface. A text change carries
 * the new content, and continue is a stateless signal.
 */
package app.ui.lens;


/**
 * События для Lens
 */
public interface LensEvent {

    final class MedicalTextChanged implements LensEvent {
        public final String content;

        @Override
        public final boolean equals(final Object o) {
            return this == o || (o instanceof MedicalTextChanged && kotlin.jvm.internal.Intrinsics.areEqual(this.content, ((MedicalTextChanged)o).content));
        }

        @Override
        public final int hashCode() {
            // content must be non-null, or hashing throws. Equality compares content alone.
            return this.content.hashCode();
        }

        @Override
        public final String toString() {
            return "MedicalTextChanged(content=" + this.content + ")";
        }

        public MedicalTextChanged(final String content) {
            super();
            this.content = content;
        }
    }

    final class ContinueEvent implements LensEvent {
        /**
         * One shared instance for callers to pass, so equality stays identity-based.
         */
        public static final ContinueEvent INSTANCE = new ContinueEvent();
    }

}
