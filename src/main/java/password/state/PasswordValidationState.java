/*
 * Gives a PasswordState that carries a deferred supplier of AccountPasswordValidationError sets,
 * not a computed set. Equality and hash depend on the Function0 object itself.
 */
package password.state;

import com.torronor.majica.features.account.password.AccountPasswordValidationError;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidationState implements PasswordState {
    /**
     * Equality depends on the kotlin.jvm.functions.Function0 instance's own equals, not on comparing the error sets.
     */
    public final kotlin.jvm.functions.Function0<Set<AccountPasswordValidationError>> validationErrors;

    public PasswordValidationState(kotlin.jvm.functions.Function0<Set<AccountPasswordValidationError>> function0) {
        this.validationErrors = function0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PasswordValidationState) && Intrinsics.areEqual(this.validationErrors, ((PasswordValidationState) obj).validationErrors);
        }
        return true;
    }

    public int hashCode() {
        // Needs a non-null supplier, since its hashCode is called directly.
        return this.validationErrors.hashCode();
    }

    public String toString() {
        // Prints "Password", the same label as the sign-in PasswordValidation class, so the two
        // read alike in logs.
        return "Password(validationErrors=" + this.validationErrors + ")";
    }
}
