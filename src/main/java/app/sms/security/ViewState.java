package app.sms.security;

/**
 * What the security code screen is told once: Loading (the code was accepted), ResendFailure,
 * VerifyFailure, or Idle.
 */
public interface ViewState {
}
