/*
 * Describes how a store information load ended: two failure events each carry an AppError, and the
 * success event carries the store information with the selected prefectures. Equality uses
 * null-safe comparison of the payloads, while hashCode dereferences them, so hashing an event with
 * a null payload throws. The two failure classes are separate types, so a FetchFailure never
 * equals a GetStoreInformationFailure, even when both hold the same error.
 */
package app.auth.areaselection;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.features.auth.PrefectureUi;
import com.torronor.majica.features.auth.store.follow.StoreInformationUi;

import app.util.TextHelpers;

import java.util.ArrayList;

public interface StoreInformationEvent {
    final class FetchFailure implements StoreInformationEvent {
        public final AppError appError;

        public FetchFailure(AppError appError) {
            this.appError = appError;
        }

        public boolean equals(Object obj) {
            return this == obj ? true : (obj instanceof FetchFailure ? kotlin.jvm.internal.Intrinsics.areEqual(this.appError, ((FetchFailure)obj).appError) : false);
        }

        public int hashCode() {
            // Throws NullPointerException if appError is null.
            return this.appError.hashCode();
        }

        public String toString() {
            return TextHelpers.concatStringError("FetchFailure(appError=", this.appError, ")");
        }
    }

    final class GetStoreInformationFailure implements StoreInformationEvent {
        public final AppError appError;

        public GetStoreInformationFailure(AppError appError) {
            this.appError = appError;
        }

        public boolean equals(Object obj) {
            return this == obj ? true : (obj instanceof GetStoreInformationFailure ? kotlin.jvm.internal.Intrinsics.areEqual(this.appError, ((GetStoreInformationFailure)obj).appError) : false);
        }

        public int hashCode() {
            return this.appError.hashCode();
        }

        public String toString() {
            return TextHelpers.concatStringError("GetStoreInformationFailure(appError=", this.appError, ")");
        }
    }

    final class GetStoreInformationSuccess implements StoreInformationEvent {
        public final StoreInformationUi storeInformation;
        public final ArrayList<PrefectureUi> selectedPrefectures;

        public GetStoreInformationSuccess(StoreInformationUi storeInformation, ArrayList<PrefectureUi> selectedPrefectures) {
            // Only storeInformation is checked here and throws on null; selectedPrefectures is
            // stored as given.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeInformation, "storeInformation");
            this.storeInformation = storeInformation;
            this.selectedPrefectures = selectedPrefectures;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetStoreInformationSuccess)) {
                return false;
            }
            GetStoreInformationSuccess other = (GetStoreInformationSuccess) obj;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.storeInformation, other.storeInformation)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedPrefectures, other.selectedPrefectures)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int result = this.storeInformation.hashCode();
            // Standard 31-based combination: with a storeInformation hash of 2 and an empty
            // ArrayList (hash 1), the result is 2*31+1 = 63.
            return result * 31 + this.selectedPrefectures.hashCode();
        }

        public final String toString() {
            StoreInformationUi info = this.storeInformation;
            ArrayList prefectures = this.selectedPrefectures;
            return "GetStoreInformationSuccess(storeInformation=" + info + ", selectedPrefectures=" + prefectures + ")";
        }
    }
}
