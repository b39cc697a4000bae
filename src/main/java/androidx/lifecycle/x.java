/*
 * Single shared owner, reached through D, that counts starts in v and resumes in w and reports
 * events through the p_2 in A. The first start and first resume send ON_START and ON_RESUME, while
 * B sends ON_PAUSE and ON_STOP once the counters read zero.
 */
package androidx.lifecycle;

import android.os.Handler;

public final class x implements o_2 {
    public static final x D = new x();
    public Handler z;
    public int v = 0;
    public int w = 0;
    /**
     * x and y stay true until a resume or start is sent and become true again when B pauses or
     * stops, so each event fires once per cycle.
     */
    public boolean x = true;
    public boolean y = true;
    public final p_2 A = new p_2(this);
    // dispatches ON_PAUSE / ON_STOP once the resume and start counters have dropped to zero
    public Runnable B = new Runnable() {
        @Override
        public final void run() {
            x owner = x.this;
            if (owner.w == 0) {
                owner.x = true;
                owner.A.f(Lifecycle.Event.ON_PAUSE);
            }
            x owner2 = x.this;
            if (owner2.v == 0 && owner2.x) {
                owner2.A.f(Lifecycle.Event.ON_STOP);
                owner2.y = true;
            }
        }
    };
    public a0_2.a_2 C = new a0_2.a_2() {};

    public final void a() {
        if (++w == 1) {
            if (x) {
                A.f(Lifecycle.Event.ON_RESUME);
                x = false;
            } else {
                // A resume with no pause sent cancels any pending B, so z must already be assigned
                // on this path.
                z.removeCallbacks(B);
            }
        }
    }

    @Override
    public final Lifecycle b() {
        return A;
    }

    public final void c() {
        if (++v == 1 && y) {
            A.f(Lifecycle.Event.ON_START);
            y = false;
        }
    }
}
