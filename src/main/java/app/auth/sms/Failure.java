/*
 * An SMS-flow event carrying an AppError, with equality and hashing decided by that error alone.
 */
package app.auth.sms;

import com.torronor.majica.features.auth.sms.SmsEvent;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements SmsEvent {
    public final AppError error;

    public Failure(AppError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Failure)) {
            return false;
        } else {
            Failure other = (Failure)o;
            // The null-safe equals comparison makes two events with equal errors match even when
            // they are distinct objects.
            return Intrinsics.areEqual(this.error, other.error);
        }
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }
}
