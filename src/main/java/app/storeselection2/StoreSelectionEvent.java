/*
 * Input events for the store selection view model's dispatch. In the listeners here, map gestures
 * and clicks send CameraMoved, launcher results send a PermissionResult, GpsSettingsResult or
 * AppSettingsReturned, and an info window click sends SelectStore with the marker position. Events
 * without data are singletons reached through INSTANCE and compare by identity; the rest compare
 * by their fields.
 */
package app.storeselection2;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/** Events passed to the store selection view model. */
public interface StoreSelectionEvent {

    /**
     * Groups the two permission outcomes so a handler can match either one through a single type.
     */
    interface PermissionResult extends StoreSelectionEvent {
        final class PermissionDenied implements PermissionResult {

            public static final PermissionDenied INSTANCE = new PermissionDenied();
        }

        final class PermissionGranted implements PermissionResult {

            public static final PermissionGranted INSTANCE = new PermissionGranted();
        }
    }

    final class GpsSettingsResult implements StoreSelectionEvent {

        public final boolean isEnabled;

        public GpsSettingsResult(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        @Override
        public final String toString() {
            return "GpsSettingsResult(isEnabled=" + isEnabled + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GpsSettingsResult)) return false;
            GpsSettingsResult other = (GpsSettingsResult) o;
            return isEnabled == other.isEnabled;
        }

        @Override
        public final int hashCode() {
            // Matches equals: true hashes to 1 and false to 0.
            return isEnabled ? 1 : 0;
        }
    }

    final class AppSettingsReturned implements StoreSelectionEvent {

        public static final AppSettingsReturned INSTANCE = new AppSettingsReturned();
    }

    final class CameraMoved implements StoreSelectionEvent {

        public static final CameraMoved INSTANCE = new CameraMoved();
    }

    final class ReloadStores implements StoreSelectionEvent {

        public final LatLng latLng;

        public ReloadStores(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReloadStores)) return false;
            ReloadStores other = (ReloadStores) o;
            if (!Objects.equals(latLng, other.latLng)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null latLng, though equals accepts null; LatLng compares by its
            // latitude and longitude values.
            return latLng.hashCode();
        }

        @Override
        public final String toString() {
            return "ReloadStores(latLng=" + latLng + ")";
        }
    }

    final class Refresh implements StoreSelectionEvent {

        public static final Refresh INSTANCE = new Refresh();
    }

    /**
     * Sent when the info window of a marker other than the fragment's current marker is clicked,
     * carrying that marker's position.
     */
    final class SelectStore implements StoreSelectionEvent {

        public final LatLng latLng;

        public SelectStore(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SelectStore)) return false;
            SelectStore other = (SelectStore) o;
            if (!Objects.equals(latLng, other.latLng)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null latLng, as in ReloadStores.
            return latLng.hashCode();
        }

        @Override
        public final String toString() {
            return "SelectStore(latLng=" + latLng + ")";
        }
    }
}
