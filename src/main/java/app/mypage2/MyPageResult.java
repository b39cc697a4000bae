/*
 * Declares the result types of the my-page flow as nested interfaces and classes. BiometricResult
 * covers the biometric outcomes: a Pending marker, a failure carrying an AppError, a success
 * carrying an auth token, and a ProfileResult subgroup of Completed, Skipped and Dismissed
 * markers. Results that carry data compare by field value, while marker cases rely on identity and
 * a shared INSTANCE.
 */
package app.mypage2;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;

import kotlin.jvm.internal.Intrinsics;

public interface MyPageResult {

    interface BiometricResult extends MyPageResult {
        final class Pending implements MyPageResult.BiometricResult {
            public static final MyPageResult.BiometricResult.Pending INSTANCE = new MyPageResult.BiometricResult.Pending();
        }

        /**
         * ProfileResult extends BiometricResult, so any instanceof BiometricResult check also
         * matches Completed, Skipped and Dismissed; test ProfileResult first when these cases need
         * their own handling.
         */
        interface ProfileResult extends MyPageResult.BiometricResult {
            final class Completed implements MyPageResult.BiometricResult.ProfileResult {
                public static final MyPageResult.BiometricResult.ProfileResult.Completed INSTANCE = new MyPageResult.BiometricResult.ProfileResult.Completed();
            }

            final class Skipped implements MyPageResult.BiometricResult.ProfileResult {
                public static final MyPageResult.BiometricResult.ProfileResult.Skipped INSTANCE = new MyPageResult.BiometricResult.ProfileResult.Skipped();
            }

            final class Dismissed implements MyPageResult.BiometricResult.ProfileResult {
                public static final MyPageResult.BiometricResult.ProfileResult.Dismissed INSTANCE = new MyPageResult.BiometricResult.ProfileResult.Dismissed();
            }
        }

        final class BiometricFailure implements MyPageResult.BiometricResult {
            public final AppError error;

            @Override
            public boolean equals(Object object) {
                // There is no identity shortcut, but the instanceof test plus areEqual on error
                // gives the same answer; instanceof rejects null.
                return object instanceof MyPageResult.BiometricResult.BiometricFailure
                        && Intrinsics.areEqual(error, ((MyPageResult.BiometricResult.BiometricFailure) object).error);
            }

            @Override
            public String toString() {
                // Prints Failure, the same label that AppFailure and ProfileFailure use, so logs
                // show no difference between these three.
                return "Failure(error=" + error + ")";
            }

            public BiometricFailure(AppError error) {
                this.error = error;
            }

            @Override
            public int hashCode() {
                return error.hashCode();
            }
        }

        final class CheckBiometricSuccess implements MyPageResult.BiometricResult {
            public final String authToken;

            @Override
            public String toString() {
                // The token reaches toString only through AuthToken.toString_impl.
                return "CheckBiometricSuccess(authToken=" + AuthToken.toString_impl(authToken) + ")";
            }

            public CheckBiometricSuccess(String authToken) {
                this.authToken = authToken;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) return true;
                if (!(object instanceof MyPageResult.BiometricResult.CheckBiometricSuccess)) return false;
                MyPageResult.BiometricResult.CheckBiometricSuccess that = (MyPageResult.BiometricResult.CheckBiometricSuccess) object;
                if (!AuthToken.equals_impl0(authToken, that.authToken)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return AuthToken.hashCode_impl(authToken);
            }
        }
    }

    /**
     * Declared directly in MyPageResult yet implements BiometricResult, so code that branches on
     * BiometricResult also receives this case.
     */
    final class GoToCreditCardByAppViewPath implements MyPageResult.BiometricResult {
        public final String appViewPath;

        @Override
        public boolean equals(Object object) {
            return object instanceof MyPageResult.GoToCreditCardByAppViewPath
                    && Intrinsics.areEqual(appViewPath, ((MyPageResult.GoToCreditCardByAppViewPath) object).appViewPath);
        }

        @Override
        public String toString() {
            return "GoToCreditCardByAppViewPath(appViewPath=" + appViewPath + ")";
        }

        public GoToCreditCardByAppViewPath(String appViewPath) {
            this.appViewPath = appViewPath;
        }

        @Override
        public int hashCode() {
            // A null path hashes to 0, consistent with equals, where areEqual treats two null
            // paths as equal.
            return appViewPath == null ? 0 : appViewPath.hashCode();
        }
    }

    /**
     * Implements MyPageResult directly, not BiometricResult, so BiometricResult checks skip it
     * despite its name.
     */
    final class BiometricUpdateProfileSuccess implements MyPageResult {
        public final String authToken;

        @Override
        public boolean equals(Object object) {
            // Compares tokens through AuthToken.equals_impl0, as the other cases that carry tokens
            // do, rather than through String.equals.
            return object instanceof MyPageResult.BiometricUpdateProfileSuccess
                    && AuthToken.equals_impl0(authToken, ((MyPageResult.BiometricUpdateProfileSuccess) object).authToken);
        }

        @Override
        public String toString() {
            return "BiometricUpdateProfileSuccess(authToken=" + AuthToken.toString_impl(authToken) + ")";
        }

        public BiometricUpdateProfileSuccess(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public int hashCode() {
            return AuthToken.hashCode_impl(authToken);
        }
    }
}
