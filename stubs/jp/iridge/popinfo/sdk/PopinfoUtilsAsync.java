// Stand-in for jp.iridge.popinfo.sdk.PopinfoUtilsAsync from the popinfo SDK, which is not available
// here. The segment (questionnaire) form is served by the popinfo server, which this build has no
// access to, so the callback always gets null, the SDK's answer when the form cannot be fetched.
package jp.iridge.popinfo.sdk;

import android.content.Context;

import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback;
import jp.iridge.popinfo.sdk.manager.PAsyncTask;

public final class PopinfoUtilsAsync {
    private PopinfoUtilsAsync() {
    }

    public static PAsyncTask<String> getSegmentForm(Context context, PopinfoAsyncCallback<String> callback) {
        return new PAsyncTask<>(() -> null, callback).execute();
    }
}
