/*
 * Success state of the birth-date flow, carrying an auth token string; two successes are equal
 * when their tokens are equal.
 */
package app.birthdate;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdateSuccess implements BirthdateState {

    public final String authToken;

    public BirthdateSuccess(String authToken) {
        super();
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(java.lang.Object p) {
        String value = this.authToken;
        return p instanceof BirthdateSuccess && Intrinsics.areEqual(value, ((BirthdateSuccess) p).authToken);
    }

    @Override
    public final int hashCode() { return this.authToken.hashCode(); }

    @Override
    public final java.lang.String toString() {
        return "Success(authToken=" + this.authToken + ")";
    }

}
