/*
 * Holds one shared log tag, set to the simple name of the UriHandlerImp class.
 */
package deeplink;

import com.torronor.majica.uri_handler.UriHandlerImp;

public final class UriHandlerLog {
    public static final String TAG = UriHandlerImp.class.getSimpleName();
}
