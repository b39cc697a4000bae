/*
 * Lists the outcomes of the store search location flow as one closed type: four stateless steps
 * kept as shared INSTANCE singletons, a failure that carries its Throwable, and a coordinate
 * change that carries a LatLng with its LatLngType. The singletons don't override equals, so a
 * fresh instance would not equal INSTANCE. The two data kinds compare, hash and print by their
 * fields.
 */
package app.storesearch2;

import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public interface LocationAction {

    final class LocationIdle implements LocationAction {
        public static final LocationAction.LocationIdle INSTANCE = new LocationAction.LocationIdle();
    }

    /** The location permission was refused. */
    final class LocationUnavailable implements LocationAction {
        public static final LocationAction.LocationUnavailable INSTANCE = new LocationAction.LocationUnavailable();
    }

    final class LocationReady implements LocationAction {
        public static final LocationAction.LocationReady INSTANCE = new LocationAction.LocationReady();
    }

    final class LocationRequest2 implements LocationAction {
        public static final LocationAction.LocationRequest2 INSTANCE = new LocationAction.LocationRequest2();
    }

    final class LocationFailure implements LocationAction {
        public final Throwable throwable;

        public LocationFailure(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocationAction.LocationFailure)) {
                return false;
            }
            LocationAction.LocationFailure that = (LocationAction.LocationFailure) other;
            // Two failures are equal only when their throwables are equal by Throwable's equals,
            // which is identity unless a subclass overrides it.
            return Objects.equals(throwable, that.throwable);
        }

        @Override
        public final int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public final String toString() {
            // Prints the label GetLocationFailed rather than the class name.
            return "GetLocationFailed("
                    + "throwable=" + throwable
                    + ")";
        }
    }

    final class LatLngChange implements LocationAction {
        public final LatLng latLng;
        public final LatLngType latLngType;

        public LatLngChange(LatLng latLng, LatLngType latLngType) {
            this.latLng = latLng;
            this.latLngType = latLngType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocationAction.LatLngChange)) {
                return false;
            }
            LocationAction.LatLngChange that = (LocationAction.LatLngChange) other;
            if (!Objects.equals(latLng, that.latLng)) {
                return false;
            }
            // latLngType is compared by reference and latLng through Objects.equals, so two null
            // coordinates count as equal.
            return latLngType == that.latLngType;
        }

        @Override
        public final int hashCode() {
            LatLng latLng = this.latLng;
            // Worked hash: a latLng hashing to 10 with a type hashing to 3 gives 10 * 31 + 3 =
            // 313; a null latLng adds 0, leaving just the type's hash.
            int result = (latLng == null ? 0 : latLng.hashCode()) * 31;
            return latLngType.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "LatLngChange("
                    + "latLng=" + latLng
                    + ", latLngType=" + latLngType
                    + ")";
        }
    }
}
