/*
 * Declares three side effects: a Failure carrying an AppError, a GotoUpdateMyStore carrying a list
 * of StoreUi, and an Idle singleton. Failure and GotoUpdateMyStore are value types whose equality,
 * hash and text come from their single field.
 */
package norrotro;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.features.homepopup.update.followstores.StoreUi;

import java.util.List;

public interface NorroTroSideEffect {
    final class Failure implements NorroTroSideEffect {
        public final AppError error;
        public Failure(AppError error) {
            super();
            this.error = error;
        }

        public final boolean equals(Object other) {
            // The same reference gives true and a different type gives false; another Failure
            // reaches the final false unless the two errors are areEqual.
            if (this != other) {
                if (other instanceof Failure) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((Failure)other).error)) {
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }

            return false;
        }

        public final int hashCode() {
            return this.error.hashCode();
        }

        public final String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    final class GotoUpdateMyStore implements NorroTroSideEffect {
        public final List<StoreUi> storeUis;

        public GotoUpdateMyStore(List<StoreUi> storeUis) {
            super();
            this.storeUis = storeUis;
        }

        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GotoUpdateMyStore) {
                    // List equality is element-wise and ordered, so [a, b] and [b, a] are unequal,
                    // while two empty lists are equal.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.storeUis, ((GotoUpdateMyStore) other).storeUis)) {
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }

            return false;
        }

        public final int hashCode() {
            return this.storeUis.hashCode();
        }

        public final String toString() {
            return "GotoUpdateMyStore(storeUi=" + this.storeUis + ")";
        }
    }

    final class Idle implements NorroTroSideEffect {
        /**
         * Idle has no fields; its INSTANCE is the shared no-effect value.
         */
        public static final NorroTroSideEffect.Idle INSTANCE = new NorroTroSideEffect.Idle();
    }
}
