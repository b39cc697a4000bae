/*
 * An SMS-flow event pairing the screen State with an AppError. It defines no equals, so instances
 * compare by identity.
 */
package app.auth.sms;

import com.torronor.majica.features.auth.sms.SmsEvent;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.features.auth.sms.State;

import kotlin.jvm.internal.Intrinsics;

public final class SmsStateError implements SmsEvent {

    public final AppError error;
    public final State state;
    
    public SmsStateError(State state, AppError error) {
        // Both arguments are checked first, so a null throws during construction.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(error, "error");
        this.state = state;
        this.error = error;
    }
}
