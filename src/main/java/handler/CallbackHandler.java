/*
 * A Handler subclass that adds nothing beyond constructors binding a Looper and an optional
 * Callback.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

    public CallbackHandler( Looper l) {
        super(l);
    }

    public CallbackHandler(Looper l, Callback cb) {
        super(l,cb);
    }
}
