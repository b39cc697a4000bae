/*
 * Describes single changes to the store search screen's state: empty and loading markers, showing
 * or hiding the store list, a store load result with the coordinate and LatLngType it goes with,
 * and a wrapped LocationAction. The four stateless changes are INSTANCE singletons compared by
 * identity. The two data changes compare, hash and print by their fields.
 */
package app.storesearch2;

import app.shared.Result2;

import com.torronor.majica.domain.model.Store;
import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public interface StoreSearchPartialState {

    final class StoreSearchStateEmpty implements StoreSearchPartialState {
        public static final StoreSearchPartialState.StoreSearchStateEmpty INSTANCE =
                new StoreSearchPartialState.StoreSearchStateEmpty();
    }

    final class StoreSearchStateLoading implements StoreSearchPartialState {
        public static final StoreSearchPartialState.StoreSearchStateLoading INSTANCE =
                new StoreSearchPartialState.StoreSearchStateLoading();
    }

    /** Shows or hides the store list. */
    final class ToggleStoreList implements StoreSearchPartialState {
        public static final StoreSearchPartialState.ToggleStoreList INSTANCE = new StoreSearchPartialState.ToggleStoreList();
    }

    /** Back on the map: the store list is hidden. */
    final class MapContainerBack implements StoreSearchPartialState {
        public static final StoreSearchPartialState.MapContainerBack INSTANCE = new StoreSearchPartialState.MapContainerBack();
    }

    final class StoreInformationAndLatLng implements StoreSearchPartialState {
        public final Result2<Pair<List<Store>, List<Store>>> lce;
        public final LatLng latLng;
        public final LatLngType latLngType;

        public StoreInformationAndLatLng(Result2<? extends Pair<? extends List<Store>, ? extends List<Store>>> lce,
                LatLng latLng, LatLngType latLngType) {
            // The wildcard parameter accepts a Result2 of any Pair of List subtypes. The unchecked
            // double cast through raw Result2 only changes the static type, so the same object is
            // stored and its contents are not checked here.
            this.lce = (Result2<Pair<List<Store>, List<Store>>>) (Result2) lce;
            this.latLng = latLng;
            this.latLngType = latLngType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StoreSearchPartialState.StoreInformationAndLatLng)) {
                return false;
            }
            StoreSearchPartialState.StoreInformationAndLatLng that =
                    (StoreSearchPartialState.StoreInformationAndLatLng) other;
            if (!Objects.equals(lce, that.lce)) {
                return false;
            }
            if (!Objects.equals(latLng, that.latLng)) {
                return false;
            }
            // Equal only when result, coordinate and LatLngType all match; latLng may be null, and
            // Objects.equals treats two nulls as equal.
            return latLngType == that.latLngType;
        }

        @Override
        public final int hashCode() {
            int result = lce.hashCode() * 31;
            LatLng latLng = this.latLng;
            // Hash is (lce * 31 + latLng) * 31 + latLngType, with 0 for a null latLng; for
            // example, hashes 2, null and 5 give (62 + 0) * 31 + 5 = 1927.
            result = (result + (latLng == null ? 0 : latLng.hashCode())) * 31;
            return latLngType.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "StoreInformationAndLatLng("
                    + "lce=" + lce
                    + ", latLng=" + latLng
                    + ", latLngType=" + latLngType
                    + ")";
        }
    }

    final class LocationPartialStateChange implements StoreSearchPartialState {
        /**
         * Wraps one LocationAction as a partial state, and equality defers to the wrapped action.
         * Wrapping the same singleton twice gives equal values, and two wrapped failures are equal
         * when their throwables are.
         */
        public final LocationAction locationChange;

        public LocationPartialStateChange(LocationAction locationChange) {
            this.locationChange = locationChange;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StoreSearchPartialState.LocationPartialStateChange)) {
                return false;
            }
            StoreSearchPartialState.LocationPartialStateChange that =
                    (StoreSearchPartialState.LocationPartialStateChange) other;
            return Objects.equals(locationChange, that.locationChange);
        }

        @Override
        public final int hashCode() {
            return locationChange.hashCode();
        }

        @Override
        public final String toString() {
            return "LocationPartialStateChange("
                    + "locationChange=" + locationChange
                    + ")";
        }
    }
}
