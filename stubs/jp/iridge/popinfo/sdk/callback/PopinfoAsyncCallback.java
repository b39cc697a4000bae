// Stand-in for jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback from the popinfo SDK, which is
// not available here. Told when a PAsyncTask starts (on the caller's thread), then of its result or
// of its cancellation (on the main thread).
package jp.iridge.popinfo.sdk.callback;

import jp.iridge.popinfo.sdk.manager.PAsyncTask;

public abstract class PopinfoAsyncCallback<T> {
    public void onPreExecute(PAsyncTask<T> task) {
    }

    public abstract void onResponse(T response);

    public void onCancelled() {
    }
}
