/*
 * Closed set of location outcomes: a failure carrying its Throwable, a new position together with
 * its LatLngType, and three stateless markers for loading, stopped and ready. The data cases
 * compare by their fields; the markers define no equals, so a check against their INSTANCE
 * singletons matches only by identity.
 */
package app.storeselection2;

import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/** Location updates. */
public interface LocationChange {

    final class GetLocationFailed implements LocationChange {

        public final Throwable throwable;

        public GetLocationFailed(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GetLocationFailed)) return false;
            GetLocationFailed other = (GetLocationFailed) o;
            // Throwable does not override equals, so unless the exception type does, two failures
            // are equal only when they hold the same exception object.
            if (!Objects.equals(throwable, other.throwable)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null throwable, even though equals accepts null.
            return throwable.hashCode();
        }

        @Override
        public final String toString() {
            return "GetLocationFailed(throwable=" + throwable + ")";
        }
    }

    final class LatLngChange implements LocationChange {

        // A nullable LatLng object representing a specific location on Earth.
        public final LatLng latLng;
        public final LatLngType latLngType;

        public LatLngChange(LatLng latLng, LatLngType latLngType) {
            this.latLng = latLng;
            this.latLngType = latLngType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LatLngChange)) return false;
            LatLngChange other = (LatLngChange) o;
            if (!Objects.equals(latLng, other.latLng)) return false;
            return latLngType == other.latLngType;
        }

        @Override
        public final int hashCode() {
            int result = latLng == null ? 0 : latLng.hashCode();
            // latLng may be null and then counts as 0, but latLngType must be non-null; for
            // example, a null latLng gives just latLngType.hashCode().
            return (result * 31) + latLngType.hashCode();
        }

        @Override
        public final String toString() {
            return "LatLngChange(latLng=" + latLng + ", latLngType=" + latLngType + ")";
        }
    }

    final class LocationLoading implements LocationChange {

        public static final LocationLoading INSTANCE = new LocationLoading();
    }

    final class LocationStopped implements LocationChange {

        public static final LocationStopped INSTANCE = new LocationStopped();
    }

    final class LocationReady implements LocationChange {

        public static final LocationReady INSTANCE = new LocationReady();
    }
}
