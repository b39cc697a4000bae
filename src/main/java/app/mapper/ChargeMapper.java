/*
 * Converts charge-related responses into domain models: toCharge builds a Charge from its optional
 * balance and local push parts, delegating each to toBalance and toLocalPush, and toAuthToken
 * unwraps the token string. The mappers only copy fields and share no state.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.dataremote.response.charge.BalanceResponse;
import com.torronor.majica.dataremote.response.charge.ChargeResponse;
import com.torronor.majica.dataremote.response.charge.LocalPushResponse;
import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.charge.Balance;
import com.torronor.majica.domain.model.charge.Charge;
import com.torronor.majica.domain.model.charge.LocalPush;

public final class ChargeMapper {
    /**
     * Returns the plain String that the AuthToken value class wraps, not an AuthToken object.
     */
    public static final String toAuthToken(AuthTokenResponse authTokenResponse) {
        Intrinsics.checkNotNullParameter(authTokenResponse, "<this>");
        return authTokenResponse.getAuthToken();
    }

    public static final Balance toBalance(BalanceResponse balanceResponse) {
        Intrinsics.checkNotNullParameter(balanceResponse, "<this>");
        return new Balance(balanceResponse.getMoney(), balanceResponse.getPoint());
    }

    public static final Charge toCharge(ChargeResponse chargeResponse) {
        Intrinsics.checkNotNullParameter(chargeResponse, "<this>");
        BalanceResponse balance = chargeResponse.getBalance();
        // A missing balance or local push becomes null in the Charge rather than a default object,
        // so callers must check both.
        Balance mappedBalance = balance != null ? toBalance(balance) : null;
        LocalPushResponse localPush = chargeResponse.getLocalPush();
        return new Charge(mappedBalance, localPush != null ? toLocalPush(localPush) : null);
    }

    public static final LocalPush toLocalPush(LocalPushResponse localPushResponse) {
        Intrinsics.checkNotNullParameter(localPushResponse, "<this>");
        // Title, description and URL are copied without change; the push must be non-null, which
        // toCharge ensures by checking first.
        return new LocalPush(localPushResponse.getTitle(), localPushResponse.getDescription(), localPushResponse.getUrl());
    }
}
