/*
 * An SMS-flow event wrapping a TokenSuccess. Equality, hashing and printing depend only on that
 * wrapped value.
 */
package app.auth.sms;

import com.torronor.majica.features.auth.sms.SmsEvent;
import com.torronor.majica.features.auth.sms.TokenSuccess;

import kotlin.jvm.internal.Intrinsics;

public final class TokenSuccess2 implements SmsEvent {
    public final TokenSuccess tokenSuccess;

    public TokenSuccess2(TokenSuccess tokenSuccess) {
        this.tokenSuccess = tokenSuccess;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TokenSuccess2)) {
            return false;
        } else {
            TokenSuccess2 other = (TokenSuccess2)o;
            return Intrinsics.areEqual(this.tokenSuccess, other.tokenSuccess);
        }
    }

    @Override
    public final int hashCode() {
        return this.tokenSuccess.hashCode();
    }

    @Override
    public final String toString() {
        // Prints with the prefix "Success", the same prefix AppsflyerSuccess uses, so log lines
        // differ only in the field name shown.
        return "Success(tokenSuccess=" + this.tokenSuccess + ')';
    }

}
