/*
 * Stateless view state whose single shared INSTANCE serves every use.
 */
package app.sms.security;

public final class Loading implements ViewState {
    public static final Loading INSTANCE = new Loading();
}
