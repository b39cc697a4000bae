/*
 * Defines actions for the MelroRex search screen as value types: each implementation compares and
 * hashes by its single field, so two actions with equal payloads are interchangeable in equality
 * checks and as map keys.
 */
package app.storesearch.melrorex;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.storesearch.melrorex.StoreInformationUi;

public interface MelroRexAction {
    final class GetStoresInformation implements MelroRexAction {
        public final StoreInformationUi storeInformation;

        public GetStoresInformation(StoreInformationUi storeInformation) {
            this.storeInformation = storeInformation;
        }

        @Override
        public final int hashCode() {
            StoreInformationUi info = this.storeInformation;
            // A null payload hashes to 0, which keeps hashCode consistent with areEqual treating
            // two nulls as equal.
            return info == null ? 0 : info.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            StoreInformationUi info = this.storeInformation;
            if (other instanceof GetStoresInformation) {
                return Intrinsics.areEqual(info, ((GetStoresInformation) other).storeInformation);
            }
            return false;
        }

        @Override
        public final String toString() {
            return "GetStoresInformation(storeInformation=" + this.storeInformation + ")";
        }
    }

    final class SetMaxOptions implements MelroRexAction {
        public final int max;

        public SetMaxOptions() {
            // max is fixed at 10 by the only constructor, so every SetMaxOptions instance is equal
            // to every other and shares the same hash.
            this.max = 10;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.max);
        }

        @Override
        public final boolean equals(Object other) {
            return (other instanceof SetMaxOptions) && this.max == ((SetMaxOptions) other).max;
        }

        @Override
        public final String toString() {
            return "SetMaxOptions(max=" + this.max + ")";
        }
    }
}
