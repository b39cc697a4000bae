// Stand-in for the popinfo SDK's message-list manager (jp.iridge.popinfo.sdk.manager, named f_2 in
// the decompiled app code that calls it), which is not available here. a(...) refreshes the message
// list for a list UI: the messages are all kept on this machine (see Popinfo), so the refresh only
// opens the store and answers true once it is ready.
package jp.iridge.popinfo.sdk.manager;

import android.content.Context;

import jp.iridge.popinfo.sdk.PopinfoUtils;
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback;

public final class f_2 {
    private f_2() {
    }

    public static PAsyncTask<Boolean> a(Context context, String listKey, PopinfoAsyncCallback<Boolean> callback) {
        final Context app = context.getApplicationContext();
        return new PAsyncTask<>(() -> PopinfoUtils.getPopinfoAllMessages(app) != null, callback).execute();
    }
}
