package app.authpopup;

/**
 * The dialog base casts its component to this interface to inject AuthErrorPopupFragment once.
 */
public interface DialogInjector {
    /** Injections for {@link AuthErrorPopupFragment}. */
    void injectDialog(AuthErrorPopupFragment object);
}
