/*
 * Enumerates what the store search view model can be told through dispatch(): user actions such as
 * back, map taps and store selection, results of the permission and GPS settings steps, and
 * requests to reload stores for a coordinate. Stateless events are shared INSTANCE singletons
 * compared by identity, while events with data compare and hash by their one field.
 * StoreSearchPermissionResult groups the two permission outcomes under one nested type.
 */
package app.storesearch2;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public interface StoreSearchEvent {

    /**
     * Dispatched when the app permission settings screen returns, whatever its activity result
     * was.
     */
    final class OnAppPermissionSettings implements StoreSearchEvent {
        public static final StoreSearchEvent.OnAppPermissionSettings INSTANCE =
                new StoreSearchEvent.OnAppPermissionSettings();
    }

    final class GpsSettingsResult implements StoreSearchEvent {
        public final boolean isEnabled;

        @Override
        public final String toString() {
            return "GpsSettingsResult("
                    + "isEnabled=" + isEnabled
                    + ")";
        }

        public GpsSettingsResult(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StoreSearchEvent.GpsSettingsResult)) {
                return false;
            }
            StoreSearchEvent.GpsSettingsResult that = (StoreSearchEvent.GpsSettingsResult) other;
            return isEnabled == that.isEnabled;
        }

        @Override
        public final int hashCode() {
            // Agrees with equals, which looks only at isEnabled.
            return isEnabled ? 1 : 0;
        }
    }

    /**
     * Dispatched for every tap on the map; the tapped LatLng is dropped, so handlers can't tell
     * where the user tapped.
     */
    final class OnMapClick implements StoreSearchEvent {
        public static final StoreSearchEvent.OnMapClick INSTANCE = new StoreSearchEvent.OnMapClick();
    }

    final class ReloadStores implements StoreSearchEvent {
        public final LatLng latLng;

        public ReloadStores(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StoreSearchEvent.ReloadStores)) {
                return false;
            }
            StoreSearchEvent.ReloadStores that = (StoreSearchEvent.ReloadStores) other;
            // Reloads for the same coordinate are equal; Objects.equals lets two null coordinates
            // match.
            return Objects.equals(latLng, that.latLng);
        }

        @Override
        public final int hashCode() {
            return latLng.hashCode();
        }

        @Override
        public final String toString() {
            return "ReloadStores("
                    + "latLng=" + latLng
                    + ")";
        }
    }

    /**
     * Starts the location flow: the permission request, then the GPS settings check.
     */
    final class LocationPermissionClick implements StoreSearchEvent {
        public static final StoreSearchEvent.LocationPermissionClick INSTANCE = new StoreSearchEvent.LocationPermissionClick();
    }

    /**
     * Shows or hides the store list under the map.
     */
    final class TakeAllStoresClick implements StoreSearchEvent {
        public static final StoreSearchEvent.TakeAllStoresClick INSTANCE = new StoreSearchEvent.TakeAllStoresClick();
    }

    /**
     * Sent by StoreSearchClickListener of kind 0; other kinds bypass the view model and call the
     * activity's onBackPressed() directly.
     */
    final class OnBackPressed implements StoreSearchEvent {
        public static final StoreSearchEvent.OnBackPressed INSTANCE = new StoreSearchEvent.OnBackPressed();
    }

    final class SelectStore implements StoreSearchEvent {
        public final LatLng latLng;

        public SelectStore(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StoreSearchEvent.SelectStore)) {
                return false;
            }
            StoreSearchEvent.SelectStore that = (StoreSearchEvent.SelectStore) other;
            // A selection is identified by its LatLng alone, so two selections at one coordinate
            // are equal and hash alike.
            return Objects.equals(latLng, that.latLng);
        }

        @Override
        public final int hashCode() {
            return latLng.hashCode();
        }

        @Override
        public final String toString() {
            return "SelectStore("
                    + "latLng=" + latLng
                    + ")";
        }
    }

    /**
     * StoreSearchResultListener sends PermissionGranted when at least one value in the result map
     * is true, and PermissionDenied otherwise, including for an empty map.
     */
    interface StoreSearchPermissionResult extends StoreSearchEvent {

        final class PermissionGranted implements StoreSearchEvent.StoreSearchPermissionResult {
            public static final StoreSearchEvent.StoreSearchPermissionResult.PermissionGranted INSTANCE =
                    new StoreSearchEvent.StoreSearchPermissionResult.PermissionGranted();
        }

        final class PermissionDenied implements StoreSearchEvent.StoreSearchPermissionResult {
            public static final StoreSearchEvent.StoreSearchPermissionResult.PermissionDenied INSTANCE =
                    new StoreSearchEvent.StoreSearchPermissionResult.PermissionDenied();
        }
    }
}
