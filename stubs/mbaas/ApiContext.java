// Stand-in for the NCMB SDK's context class (the application context and API base URL the SDK
// works with; named mbaas.ApiContext in the decompiled app code), which is not available here.
package mbaas;

import android.content.Context;

public class ApiContext {
    /** The application context. */
    public Context e;
    private final String baseUrl;

    public ApiContext(Context context, String baseUrl) {
        this.e = context;
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        return "ApiContext(" + baseUrl + ")";
    }
}
