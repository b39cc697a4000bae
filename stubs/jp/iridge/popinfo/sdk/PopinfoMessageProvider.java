// Stand-in for jp.iridge.popinfo.sdk.PopinfoMessageProvider from the popinfo SDK, which is not
// available here. Only the static read-flag update the app calls, on the store kept on this machine.
package jp.iridge.popinfo.sdk;

import android.content.Context;

public final class PopinfoMessageProvider {
    private PopinfoMessageProvider() {
    }

    /** Sets the read column of message id to flag (0 unread, 1 read, -1 cut off); returns the rows changed. */
    public static int updateReadFlag(Context context, String id, int flag) {
        return MessageStore.get(context).setRead(id, flag);
    }
}
