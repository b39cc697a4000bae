/*
 * Closed set of outcomes for a store search: location settings are off, stores were found, the
 * search failed, or it is still loading. Success carries the sorted stores with the position and
 * LatLngType used. The disabled case carries the ResolvableApiException, which Play services can
 * use to show the dialog asking the user to turn location settings on. The loading case is a
 * singleton with identity equality.
 */
package app.storeselection2;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Objects;

public interface SearchStoreResult {

    final class LocationSettingsDisabled implements SearchStoreResult {

        public final ResolvableApiException resolvableApiException;

        public LocationSettingsDisabled(ResolvableApiException resolvableApiException) {
            this.resolvableApiException = resolvableApiException;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LocationSettingsDisabled)) return false;
            LocationSettingsDisabled other = (LocationSettingsDisabled) o;
            // Throwable does not override equals, so unless this exception type does, equality
            // holds only for the same exception object.
            if (!Objects.equals(resolvableApiException, other.resolvableApiException)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null exception, even though equals accepts null.
            return resolvableApiException.hashCode();
        }

        @Override
        public final String toString() {
            return "LocationSettingsDisabled(resolvableApiException=" + resolvableApiException + ")";
        }
    }

    final class SearchStoreSuccess implements SearchStoreResult {

        public final LatLngType latLngType;
        public final List<Store> sortedStores;
        public final LatLng latLng;

        public SearchStoreSuccess(LatLngType latLngType, List<Store> sortedStores, LatLng latLng) {
            this.latLngType = latLngType;
            this.sortedStores = sortedStores;
            this.latLng = latLng;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchStoreSuccess)) return false;
            SearchStoreSuccess other = (SearchStoreSuccess) o;

            if (latLngType != other.latLngType) return false;
            // List equality goes element by element in order, so the same stores in a different
            // order make two results unequal.
            if (!Objects.equals(sortedStores, other.sortedStores)) return false;
            if (!Objects.equals(latLng, other.latLng)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            int result = latLngType.hashCode();
            result = (result * 31) + sortedStores.hashCode();
            // latLngType and sortedStores must be non-null; a null latLng adds 0, giving (h(type)
            // * 31 + h(list)) * 31 in that case.
            return (result * 31) + (latLng == null ? 0 : latLng.hashCode());
        }

        @Override
        public final String toString() {
            return "SearchStoreSuccess(latLngType=" + latLngType + ", sortedStores=" + sortedStores + ", latLng=" + latLng + ")";
        }
    }

    final class SearchStoreFailure implements SearchStoreResult {

        public final AppError appError;

        public SearchStoreFailure(AppError appError) {
            this.appError = appError;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchStoreFailure)) return false;
            SearchStoreFailure other = (SearchStoreFailure) o;
            if (!Objects.equals(appError, other.appError)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null appError, even though equals accepts null.
            return appError.hashCode();
        }

        @Override
        public final String toString() {
            // The label reads Failure rather than the class name.
            return "Failure(appError=" + appError + ")";
        }
    }

    final class SearchStoreLoading implements SearchStoreResult {

        public static final SearchStoreLoading INSTANCE = new SearchStoreLoading();
    }
}
