/*
 * Represents the outcome of a maintenance payment request as a failure carrying an AppError or a
 * success carrying a web info Uri. Both compare and hash by their single field, so two results
 * with equal contents are equal.
 */
package app.maintenance.payment;

import android.net.Uri;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;

public interface MaintenancePaymentResult {
    final class Failure implements MaintenancePaymentResult {
        public final AppError appError;

        public Failure(AppError appError) {
            // Null is rejected at construction, so hashCode can dereference appError without a
            // check.
            Intrinsics.checkNotNullParameter(appError, "appError");
            this.appError = appError;
        }

        @Override
         public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenancePaymentResult.Failure failure = (MaintenancePaymentResult.Failure) object;
        return Intrinsics.areEqual(appError, failure.appError);
        }

        @Override
        public int hashCode() {
            int result = appError.hashCode();
            return result;
        }
        @Override public String toString() {
            return "Failure(appError=" + appError + ")";
        }
    }

    final class WebInfoUrlSuccess implements MaintenancePaymentResult {
        public final Uri url;

        public WebInfoUrlSuccess(Uri url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() !=
                object.getClass()) {
                return false;
            }
            MaintenancePaymentResult.WebInfoUrlSuccess success = (MaintenancePaymentResult.WebInfoUrlSuccess) object;
            // Intrinsics.areEqual treats two null urls as equal and otherwise uses Uri.equals.
            return Intrinsics.areEqual(this.url,
                success.url);
        }
        @Override public int hashCode() {
            int result = this.url.hashCode();
            return result;
        }
        @Override public String toString() {
            // The printed label is GetMoneyChargeWebInfoUrlSuccess, not this class's name, which
            // matters when matching logs.
            return "GetMoneyChargeWebInfoUrlSuccess(" + "url=" + this.url + ")";
        }
    }
}
