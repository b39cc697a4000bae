package app.verifyotp;

/**
 * What the email code screen is told about a code it sent for checking: Loading while the check
 * runs, then Success or Failure (FailureUnknown when no error came back).
 */
public interface VerifyOtpState {
}
