/*
 * An SMS-flow event that wraps one model value reported as a success. Two events are equal when
 * their wrapped values are equal under a null-safe comparison.
 */
package app.auth.sms;

import com.torronor.majica.features.auth.sms.SmsEvent;
import com.torronor.majica.domain.model.register.Appsflyer;

import kotlin.jvm.internal.Intrinsics;

public final class AppsflyerSuccess implements SmsEvent {
    public final Appsflyer appsflyer;

    public AppsflyerSuccess(Appsflyer appsflyer) {
        this.appsflyer = appsflyer;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AppsflyerSuccess)) {
            return false;
        } else {
            AppsflyerSuccess other = (AppsflyerSuccess)o;
            return Intrinsics.areEqual(this.appsflyer, other.appsflyer);
        }
    }

    @Override
    public final int hashCode() {
        Appsflyer appsflyer = this.appsflyer;
        // A null value hashes to 0, which agrees with equals treating two null values as equal.
        return appsflyer == null ? 0 : appsflyer.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(appsflyer=" + this.appsflyer + ')';
    }

}
