/*
 * Keeps the account-info repository and defines UpdateEmailParams, the input for an email update.
 * That input holds an email, an auth token that may be null, and a flag the constructor always
 * sets to 1.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import app.domain.repository.AccountInfoRepository;

public final class UpdateEmailAuthTokenUseCase {
    public final AccountInfoRepository repository;

    public UpdateEmailAuthTokenUseCase(AccountInfoRepository repository) {
        this.repository = repository;
    }

    // Data class for parameters
    public static final class UpdateEmailParams {
        public final String email;
        public final int updatedflg;
        public final String authtoken;

        @Override
        public final int hashCode() {
            // Example: email "a" has hash 97, giving 3007. Adding the flag value 1 and multiplying
            // by 31 gives 93248, and a null token adds 0.
            int result = email.hashCode() * 31;
            int mixed = (Integer.hashCode(updatedflg) + result) * 31;
            String authtoken = this.authtoken;
            return mixed + (authtoken == null ? 0 : authtoken.hashCode());
        }

        @Override
        public final String toString() {
            return "Params(email=" + email + ", updatedflg=" + updatedflg + ", authtoken=" + authtoken + ")";
        }

        public UpdateEmailParams(String email, String authtoken) {
            this.email = email;
            // The flag is not a constructor argument, so every instance carries 1 and the flag
            // never separates two instances in equals.
            this.updatedflg = 1;
            this.authtoken = authtoken;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdateEmailParams)) {
                return false;
            }
            UpdateEmailParams other = (UpdateEmailParams) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (updatedflg != other.updatedflg) {
                return false;
            }
            // Tokens are compared null-safely, so two instances with null tokens are equal when
            // the other fields match.
            if (!Intrinsics.areEqual(authtoken, other.authtoken)) {
                return false;
            }
            return true;
        }
    }


}
