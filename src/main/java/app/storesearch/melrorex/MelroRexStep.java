/*
 * Marks steps of the MelroRex flow. Empty is a shared singleton, while Next2 holds no state, so
 * one Next2 compares equal to another, hashes to 0 and prints fixed text.
 */
package app.storesearch.melrorex;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public interface MelroRexStep {
    final class Empty implements MelroRexStep {
        public static final Empty INSTANCE = new Empty();
    }

    final class Next2 implements MelroRexStep {
        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Next2)) {
                return false;
            }
            Next2 next2 = (Next2) obj;
            Objects.requireNonNull(next2);
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        @Override
        public final String toString() {
            // The printed field values are constant; Next2 holds no fields that could change them.
            return "Next(selectedItems=null, selectedBusinessGroup=null)";
        }
    }
}
