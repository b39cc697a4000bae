/*
 * Singleton state shown while an OTP check is in progress.
 */
package app.verifyotp;

public final class Loading implements VerifyOtpState {
    public static final Loading INSTANCE = new Loading();
}
