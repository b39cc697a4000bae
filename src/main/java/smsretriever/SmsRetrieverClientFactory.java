/*
 * Client builder registered with the SMS Retriever Api definition; the Google API framework calls
 * buildClient to create the connection client.
 */
package smsretriever;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class SmsRetrieverClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks callbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object is not passed on; only the context, looper, settings and both
        // callbacks are.
        return new pc.i_2(context, looper, clientSettings, callbacks, onConnectionFailedListener);
    }
}
