/*
 * Models biometric navigation events as implementations of one interface. ShowBiometricEnroll is a
 * value-like event whose equality, hash and string form are fixed, so all its instances behave as
 * one value. DefaultBiometricAction is a shared singleton reached through INSTANCE.
 */
package app.navigation.biometric;

import java.util.Objects;

public interface BiometricNavigator {
    final class ShowBiometricEnroll implements BiometricNavigator {
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowBiometricEnroll)) {
                return false;
            }
            // Past the instanceof check the cast cannot fail and o is non-null, so this call
            // always passes.
            Objects.requireNonNull((ShowBiometricEnroll) o);
            // launchEnrollIntent and awaitActivityResult are always null here
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            // Reaching here means any two ShowBiometricEnroll instances are equal, matching the
            // constant hash below.
            return true;
        }

        @Override
        public final int hashCode() {
            // both fields are always null, so every instance hashes to the same value
            return 0;
        }

        @Override
        public final String toString() {
            return "ShowBiometricEnroll(launchEnrollIntent=null, awaitActivityResult=null)";
        }
    }


    /**
     * No equals is overridden, so comparisons rely on identity; callers should use INSTANCE rather
     * than new instances.
     */
    final class DefaultBiometricAction implements BiometricNavigator {
        public static final DefaultBiometricAction INSTANCE = new DefaultBiometricAction();
    }
}
