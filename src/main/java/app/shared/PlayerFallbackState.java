package app.shared;

/**
 * Process-wide flags shared by the views that host a YouTube player or a WebView, and by the coupon
 * popup. Callers create the single instance on first use.
 */
public final class PlayerFallbackState {
    public static PlayerFallbackState instance;

    /** Set once creating a player or WebView has thrown; later views then skip creating one. */
    public boolean failed;

    /** Set while a fallback view is shown in place of the WebView. */
    public boolean isShowingFallback;

    /** Whether the coupon popup may still be shown; cleared after it is shown once. */
    public boolean isShowPopupCoupon = true;

    public boolean enabled = true;
}
