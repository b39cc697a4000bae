/*
 * Coroutine dispatcher that either passes each block straight to the g in w, or wraps the block
 * with that g in an f_2 and sends it to the dispatcher returned by bn.m.a.X0().
 */
package androidx.lifecycle;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import app.dispatch2.i0_2;

public final class w_2 extends CoroutineDispatcher {
    public final g w = new g();

    @Override
    public final void U0(kotlin.coroutines.CoroutineContext context, Runnable block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        g queue = w;
        Objects.requireNonNull(queue);
        i0_2 dispatchers = i0_2.a;
        CoroutineDispatcher dispatcher = bn.m.a.X0();
        // run directly through the queue only when no dispatch is needed and the queue cannot run yet
        if (!dispatcher.W0(context) && !queue.a()) {
            queue.c(block);
        } else {
            dispatcher.U0(context, new f_2(queue, block));
        }
    }

    @Override
    public final boolean W0(kotlin.coroutines.CoroutineContext context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        i0_2 dispatchers = i0_2.a;
        if (bn.m.a.X0().W0(context)) {
            return true;
        }
        return !w.a();
    }
}
