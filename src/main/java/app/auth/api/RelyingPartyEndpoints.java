/*
 * Looks up a tenant entry in callbackRegistry and returns the fixed relying-party base address
 * when there is none.
 */
package app.auth.api;

import collection.BaseCompactMap;
import collection.CompactMap;

public final class RelyingPartyEndpoints {
    public static final CompactMap callbackRegistry = new CompactMap<>();
    public static final CompactMap pendingRegistry = new CompactMap<>();

    public static String getRelyingPartyUrl(String tenantId) {
        BaseCompactMap registry = callbackRegistry;
        RelyingPartyInfo rpInfo;
        // The lookup holds the map's own monitor, so it is consistent with any other code that
        // locks the same map.
        synchronized (registry) {
            rpInfo = (RelyingPartyInfo) registry.getOrDefault(tenantId, null);
        }
        if (rpInfo != null) {
            // a registered entry is not handled here and fails with a NullPointerException
            throw null;
        }
        String valueOf = String.valueOf("www.googleapis.com/identitytoolkit/v3/relyingparty");
        return valueOf.length() != 0 ? "https://".concat(valueOf) : new String("https://");
    }
}
