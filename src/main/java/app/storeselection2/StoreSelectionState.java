/*
 * States the store selection screen moves through: idle and loading singletons, a partial change
 * that wraps a LocationChange, and a loaded state holding the store data result with the position
 * and its LatLngType. The singletons compare by identity, while the other two compare by their
 * fields, so equal field values make equal states.
 */
package app.storeselection2;

import com.torronor.majica.domain2.model.BusinessGroup;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Objects;

import kotlin.Triple;

import app.shared.Result2;

public interface StoreSelectionState {

    final class LocationPartialStateChange implements StoreSelectionState {

        public final LocationChange locationChange;

        public LocationPartialStateChange(LocationChange locationChange) {
            this.locationChange = locationChange;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LocationPartialStateChange)) return false;
            LocationPartialStateChange other = (LocationPartialStateChange) o;
            // Equality goes to the wrapped change, so two wrappers of the same
            // LocationLoading.INSTANCE are equal.
            if (!Objects.equals(locationChange, other.locationChange)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null locationChange, even though equals accepts null.
            return locationChange.hashCode();
        }

        @Override
        public final String toString() {
            return "LocationPartialStateChange(locationChange=" + locationChange + ")";
        }
    }

    final class StoreIdleState implements StoreSelectionState {

        public static final StoreIdleState INSTANCE = new StoreIdleState();
    }

    /**
     * Holds the loaded store data as a Result2 of three lists, plus the location and how it was
     * obtained. latLng may be null.
     */
    final class StoreInformationAndLatLng implements StoreSelectionState {

        public final Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>> lce;
        // A nullable LatLng object representing a specific location on Earth
        public final LatLng latLng;
        public final LatLngType latLngType;

        /**
         * The unchecked cast through the raw Result2 narrows the wildcard argument to the field's
         * exact type. This works because generics are erased at runtime.
         */
        @SuppressWarnings("unchecked")
        public StoreInformationAndLatLng(Result2<? extends Triple<? extends List<Store>, ? extends List<BusinessGroup>, ? extends List<Store>>> lce,
                LatLng latLng, LatLngType latLngType) {
            this.lce = (Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>) (Result2) lce;
            this.latLng = latLng;
            this.latLngType = latLngType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof StoreInformationAndLatLng)) return false;
            StoreInformationAndLatLng other = (StoreInformationAndLatLng) o;
            if (!Objects.equals(lce, other.lce)) return false;
            if (!Objects.equals(latLng, other.latLng)) return false;
            // latLngType is compared with ==, so equality needs the same LatLngType object.
            return latLngType == other.latLngType;
        }

        @Override
        public final int hashCode() {
            // lce and latLngType must be non-null; a null latLng adds 0, so the hash is h(lce) *
            // 31 * 31 + h(type) in that case.
            int result = lce.hashCode();
            result = (result * 31) + (latLng == null ? 0 : latLng.hashCode());
            return (result * 31) + latLngType.hashCode();
        }

        @Override
        public final String toString() {
            return "StoreInformationAndLatLng(lce=" + lce + ", latLng=" + latLng + ", latLngType=" + latLngType + ")";
        }
    }

    final class StoreLoadingState implements StoreSelectionState {

        public static final StoreLoadingState INSTANCE = new StoreLoadingState();
    }
}
