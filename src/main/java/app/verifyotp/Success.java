/*
 * Singleton state for an OTP check that has succeeded.
 */
package app.verifyotp;

public final class Success implements VerifyOtpState {
    public static final Success INSTANCE = new Success();
}
