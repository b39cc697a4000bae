/*
 * Abstract GoogleApi base for the SMS Retriever API, sharing one static Api definition built on
 * SmsRetrieverClientFactory.
 */
package smsretriever;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    /**
     * Declared before api so it is already set when the api initializer runs.
     */
    public static final SmsRetrieverClientFactory clientFactory = new SmsRetrieverClientFactory();
    public static final Api<Api.ApiOptions.NoOptions> api = new Api<>("SmsRetriever.API", clientFactory, new Api.ClientKey<>());

    public SmsRetrieverClient(Context context) {
        super(context, api, null, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
