/*
 * Intercepts commitContent on a wrapped input connection. The item is first offered to the
 * callback, and only when that returns false does the same call go on to the wrapped connection
 * unchanged.
 */
package app.inputcontent;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class InputContentConnection extends InputConnectionWrapper {
    public final CommitCallback callback;

    public InputContentConnection(InputConnection inputConnection, CommitCallback commitCallback) {
        super(inputConnection, false);
        this.callback = commitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo obj, int i, Bundle bundle) {
        CommitCallback commitCallback = this.callback;
        ContentInfoHolder contentInfoHolder = null;
        if (obj != null) {
            contentInfoHolder = new ContentInfoHolder(new ContentInfoHolder.ContentInfoImpl(obj));
        }
        // The cast requires the callback to be a ContentCommitHandler. A null obj reaches it as a
        // null holder.
        if (((ContentCommitHandler) commitCallback).commitContent(contentInfoHolder, i, bundle)) {
            return true;
        }
        return super.commitContent(obj, i, bundle);
    }
}
