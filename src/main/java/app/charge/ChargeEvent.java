/*
 * Events for the charge screen to react to. They cover confirm, dismiss and retry side effects,
 * launching a URI or reporting a launch failure, a charge success or failure, a failed submit, and
 * an over-money warning. Events that carry data define value equality and a labelled toString.
 * Events without data are singletons compared by identity, so consumers match them against
 * INSTANCE.
 */
package app.charge;

import android.net.Uri;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.charge.Charge;
import com.torronor.majica.features.charge.OverMoney;

import app.message2.LaunchingUrlError;

public interface ChargeEvent {

    /**
     * Groups the three side-effect events, so a consumer can handle them apart from the
     * data-carrying events with one type test.
     */
    interface ChargeSideEffect extends ChargeEvent {
        final class Confirm implements ChargeSideEffect {
            public static final Confirm INSTANCE = new Confirm();
        }

        final class Dismiss implements ChargeSideEffect {
            public static final Dismiss INSTANCE = new Dismiss();
        }

        final class Retry implements ChargeSideEffect {
            public static final Retry INSTANCE = new Retry();
        }
    }

    final class LaunchUri implements ChargeEvent {
        /**
         * Not null-checked; equality tolerates null, but hashCode would throw
         * NullPointerException.
         */
        public final Uri uri;

        public LaunchUri(Uri uri) {
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object other) {
            Uri uri = this.uri;
            // No identity shortcut; any LaunchUri with an equal uri matches.
            return other instanceof LaunchUri && Checks.areEqual(uri, ((LaunchUri) other).uri);
        }

        @Override
        public final int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public final String toString() {
            return "LaunchUri(uri=" + this.uri + ")";
        }
    }

    /**
     * Identity-compared singleton with no payload.
     */
    final class NoOp implements ChargeEvent {
        public static final NoOp INSTANCE = new NoOp();
    }

    final class LaunchUriFailure implements ChargeEvent {
        public final Uri uri;
        public final LaunchingUrlError error;

        /**
         * Both arguments are required; a null throws NullPointerException, naming the calling
         * method.
         */
        public LaunchUriFailure(Uri uri, LaunchingUrlError error) {
            Checks.checkParameterNotNull(uri, "uri");
            Checks.checkParameterNotNull(error, "error");
            this.uri = uri;
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchUriFailure)) {
                return false;
            }
            LaunchUriFailure failure = (LaunchUriFailure) other;
            if (!Checks.areEqual(this.uri, failure.uri)) {
                return false;
            }
            if (!Checks.areEqual(this.error, failure.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Worked example: a uri hash of 3 and an error hash of 4 give 3 × 31 + 4 = 97.
            int uriHash = this.uri.hashCode() * 31;
            return this.error.hashCode() + uriHash;
        }

        @Override
        public final String toString() {
            Uri uri = this.uri;
            LaunchingUrlError error = this.error;
            return "LaunchUriFailure(uri=" + uri + ", error=" + error + ")";
        }
    }

    final class ChargeFailure implements ChargeEvent {
        /**
         * Not null-checked; hashCode throws NullPointerException on a null error.
         */
        public final AppError error;

        public ChargeFailure(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            AppError error = this.error;
            return other instanceof ChargeFailure && Checks.areEqual(error, ((ChargeFailure) other).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // The label reads Failure, not the class name, so logs show Failure(...) for this
            // event.
            return ("Failure(error=" + this.error + ")");
        }
    }

    final class ChargeSuccess implements ChargeEvent {
        public final Charge charge;

        public ChargeSuccess(Charge charge) {
            this.charge = charge;
        }

        @Override
        public final boolean equals(Object other) {
            Charge charge = this.charge;
            return other instanceof ChargeSuccess && Checks.areEqual(charge, ((ChargeSuccess) other).charge);
        }

        @Override
        public final int hashCode() {
            return this.charge.hashCode();
        }

        @Override
        public final String toString() {
            // The label reads Success, not ChargeSuccess.
            return "Success(charge=" + this.charge + ")";
        }
    }

    final class SendSubmitChargeFailed implements ChargeEvent {
        public final AppError error;

        public SendSubmitChargeFailed(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            AppError error = this.error;
            // A ChargeFailure with the same error is not equal, because the type test differs.
            return other instanceof SendSubmitChargeFailed && Checks.areEqual(error, ((SendSubmitChargeFailed) other).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label differs from the class name by an extra Tracker suffix.
            return ("SendSubmitChargeFailedTracker(error=" + this.error + ")");
        }
    }

    final class OverMoneyWarning implements ChargeEvent {
        /**
         * May be null; equality tolerates null and hashCode maps it to 0.
         */
        public final OverMoney overMoney;

        public OverMoneyWarning(OverMoney overMoney) {
            this.overMoney = overMoney;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OverMoneyWarning)) {
                return false;
            }
            OverMoneyWarning warning = (OverMoneyWarning) other;
            if (!Checks.areEqual(this.overMoney, warning.overMoney)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            OverMoney overMoney = this.overMoney;
            return overMoney == null ? 0 : overMoney.hashCode();
        }

        @Override
        public final String toString() {
            return "OverMoneyWarning(overMoney=" + this.overMoney + ")";
        }
    }
}
