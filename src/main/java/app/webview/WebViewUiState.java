/*
 * Immutable pair of loading flags for the web view screen, with a copy helper; INITIAL starts with
 * isLoading false and isWebLoading true.
 */
package app.webview;

public final class WebViewUiState {
    public static final WebViewUiState INITIAL = new WebViewUiState(false, true);
    public final boolean isLoading;
    public final boolean isWebLoading;

    public WebViewUiState(boolean isLoading, boolean isWebLoading) {
        this.isLoading = isLoading;
        this.isWebLoading = isWebLoading;
    }

    /**
     * Each set mask bit keeps a field from the source instead of the passed value: bit 1 keeps
     * isLoading, bit 2 keeps isWebLoading. copy$default(INITIAL, true, false, 2) yields isLoading
     * true and isWebLoading true.
     */
    public static WebViewUiState copy$default(WebViewUiState webViewUiState, boolean isLoading, boolean isWebLoading, int mask) {
        if ((mask & 1) != 0) {
            isLoading = webViewUiState.isLoading;
        }
        boolean loading = isLoading;
        if ((mask & 2) != 0) {
            isWebLoading = webViewUiState.isWebLoading;
        }
        // Throws NullPointerException for a null source even when mask is 0 and no field was read.
        webViewUiState.getClass();
        return new WebViewUiState(loading, isWebLoading);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewUiState)) {
            return false;
        }
        WebViewUiState webViewUiState = (WebViewUiState) obj;
        if (this.isLoading != webViewUiState.isLoading) {
            return false;
        }
        return this.isWebLoading == webViewUiState.isWebLoading;
    }

    public final int hashCode() {
        boolean loading = this.isLoading;
        int loadingHash = loading ? 1 : 0;
        // (false, true) hashes to 1 and (true, false) to 31, so the two differ.
        int result = loadingHash * 31;
        boolean webLoading = this.isWebLoading;
        return result + (webLoading ? 1 : 0);
    }

    public final String toString() {
        return "WebViewUiState(isLoading=" + this.isLoading + ", isWebLoading=" + this.isWebLoading + ")";
    }
}
