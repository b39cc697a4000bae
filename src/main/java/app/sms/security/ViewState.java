package app.sms.security;

/**
 * One-shot effect of the SMS security screen: {@link Loading} once the code is confirmed,
 * {@link VerifyFailure} or {@link ResendFailure} when a call fails.
 */
public interface ViewState {
}
