/*
 * Callback interface through which a single onResult call delivers a url, pageTitle,
 * encryptedToken and title together.
 */
package deeplink;

public interface UrlCallback {
    void onResult(String url, String pageTitle, String encryptedToken, String title);
}
