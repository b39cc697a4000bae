/*
 * Defines the results used by store search as one interface with five implementations. Failure
 * carries an AppError, SearchStoreSuccess carries sorted stores with location data, and
 * LocationSettingsDisabled carries a ResolvableApiException. RequestLocationPermission and Idle
 * are field-less singletons. The three data-carrying classes define value equality over their
 * fields, so results built from equal values compare equal.
 */
package app.storesearch2;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.util.TextHelpers;

public interface StoreSearchResult {

    final class Failure implements StoreSearchResult {

        public final AppError appError;

        public Failure(AppError appError) {
            // The non-null check fails fast at construction, which lets equals and hashCode read
            // appError without null handling.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appError, "appError");
            this.appError = appError;
        }

        public boolean equals(Object  obj) {
            if (this == obj) {
                return true;
            }
            else if (obj instanceof StoreSearchResult.Failure other) {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.appError, other.appError);
            }
            return false;
        }

        public int hashCode() {
            return this.appError.hashCode();
        }

        public String toString() {
            return TextHelpers.concatStringError("Failure(appError=", this.appError, ")");
        }
    }


    final class SearchStoreSuccess implements StoreSearchResult {

        public final LatLng latLng;

        public final LatLngType latLngType;

        public final List<Store> sortedStores;

        /**
         * latLng is the only unchecked field and may be null; hashCode maps it to 0, and areEqual
         * treats two nulls as equal.
         */
        public SearchStoreSuccess(LatLngType latLngType,  List<Store> sortedStores, LatLng latLng) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLngType, "latLngType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortedStores, "sortedStores");
            this.latLngType = latLngType;
            this.sortedStores = sortedStores;
            this.latLng = latLng;
        }

        public boolean equals(Object  obj) {
            if (this == obj) {
                return true;
            }
            else if (obj instanceof StoreSearchResult.SearchStoreSuccess other) {
                // latLngType is compared by reference. The list and position use areEqual, so list
                // equality follows the List's own equals.
                return this.latLngType == other.latLngType && kotlin.jvm.internal.Intrinsics.areEqual(this.sortedStores, other.sortedStores) && kotlin.jvm.internal.Intrinsics.areEqual(this.latLng, other.latLng);
            }
            return false;
        }

        public int hashCode() {
            // Follows the 31-multiplier chain (typeHash*31 + listHash)*31 + posHash. With typeHash
            // 2, an empty list (hash 1) and a null latLng, this gives (62+1)*31 + 0 = 1953.
            int result = this.latLngType.hashCode() * 31;
            result = (result + this.sortedStores.hashCode()) * 31;
            return result + (this.latLng == null ? 0 : this.latLng.hashCode());
        }

        public String toString() {
            final StringBuilder sb = new StringBuilder("SearchStoreSuccess(latLngType=");
            sb.append(this.latLngType);
            sb.append(", sortedStores=");
            sb.append(this.sortedStores);
            sb.append(", latLng=");
            sb.append(this.latLng);
            sb.append(")");
            return sb.toString();
        }
    }


    final class LocationSettingsDisabled implements StoreSearchResult {

        public final ResolvableApiException resolvableApiException;

        public LocationSettingsDisabled(ResolvableApiException resolvableApiException) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
            // The exception is stored whole because a ResolvableApiException carries the
            // resolution that can be launched to ask the user to turn location settings on.
            this.resolvableApiException = resolvableApiException;
        }

        public boolean equals(Object  obj) {
            if (this == obj) {
                return true;
            }
            else if (obj instanceof StoreSearchResult.LocationSettingsDisabled other) {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.resolvableApiException, other.resolvableApiException);
            }
            return false;
        }

        public int hashCode() {
            return this.resolvableApiException.hashCode();
        }

        public String toString() {
            final StringBuilder sb = new StringBuilder("LocationSettingsDisabled(resolvableApiException=");
            sb.append(this.resolvableApiException);
            sb.append(")");
            return sb.toString();
        }
    }


    /**
     * Asks the screen for the location permission; the answer comes back as a
     * StoreSearchPermissionResult event.
     */
    final class RequestLocationPermission implements StoreSearchResult {
        /**
         * No equals is overridden, so comparisons are by identity; match against INSTANCE rather
         * than a new object.
         */
        public static final RequestLocationPermission INSTANCE = new RequestLocationPermission();
    }

    final class Idle implements StoreSearchResult
    {
        public static final Idle INSTANCE;

        static {
            // Created once, when Idle is first initialized. Like RequestLocationPermission, it has
            // no fields and relies on identity equality.
            INSTANCE = new Idle();
        }
    }
}
