/*
 * One class fills three roles through three untyped slots, whose meaning depends on the method
 * called. As a transcoder, first is a bitmap pool, second a bitmap transcoder and third a GIF
 * transcoder. After the one-argument constructor, second holds the s_2 object, third a pending key
 * set and first an optional vn.g: c opens the set, b, e, h, i and j change it, and a drains it. k
 * reads the three slots as the parts of a location request registration.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import cc.l_2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.internal.location.zzba;

import calvomex.h_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import kd.i_2;
import kd.j_2;

import vc.q_2;

import vg.r_2;
import vg.s_2;
import vg.t_2;
import vg.u_2;
import vg.w0_2;
import vg.x;

import wg.e;

import zc.e0_2;
import zc.g;

public final class DrawableTranscoder implements Transcoder, l_2, x {
    public Object first;
    public final Object second;
    public Object third;

    public DrawableTranscoder(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public DrawableTranscoder(s_2 persistence) {
        this.second = persistence;
    }

    /**
     * Hands every pending key that isReferenced rejects to b on second's A, then drops the set. c
     * must run again before b, e, h, i or j, since they all dereference third.
     */
    @Override
    public final void a() {
        t_2 cache = ((s_2) this.second).A;
        for (e key : (Set<e>) this.third) {
            if (!isReferenced(key)) {
                cache.b(key);
            }
        }
        this.third = null;
    }

    @Override
    public final void b(e key) {
        ((Set) this.third).add(key);
    }

    @Override
    public final void c() {
        this.third = new HashSet<>();
    }

    @Override
    public final void d(vn.g references) {
        this.first = references;
    }

    @Override
    public final void e(e key) {
        ((Set) this.third).add(key);
    }

    @Override
    public final long f() {
        return -1L;
    }

    /**
     * A referenced key leaves the pending set, and an unreferenced one joins it.
     */
    @Override
    public final void h(e key) {
        if (isReferenced(key)) {
            ((Set) this.third).remove(key);
        } else {
            ((Set) this.third).add(key);
        }
    }

    /**
     * Checks three places in order and stops at the first hit: e on y.b, then each value of w,
     * then the vn.g in first. A null first counts as no hit.
     */
    public final boolean isReferenced(e key) {
        if (((s_2) this.second).y.b.e(key)) {
            return true;
        }
        boolean found = false;
        for (Object value : ((s_2) this.second).w.values()) {
            r_2 queue = (r_2) value;
            Objects.requireNonNull(queue);
            vg.c reference = new vg.c(key, 0);
            Iterator it = queue.b.d(reference);
            // A value matches only when the first element that d returns for a probe built from
            // key and 0 has an a equal to key. An empty iterator is no match.
            if (!(!it.hasNext() ? false : ((vg.c) it.next()).a.equals(key))) {
                continue;
            } else {
                found = true;
                break;
            }
        }
        if (found) {
            return true;
        }
        vn.g references = (vn.g) this.first;
        return references != null && references.e(key);
    }

    /**
     * Marks every key that y.b lists for target.b as pending. Only after these keys are read does
     * it remove target.a from y.a and call u for target.b on y.b.
     */
    @Override
    public final void i(w0_2 target) {
        u_2 cache = ((s_2) this.second).y;
        Iterator it = cache.b.q(target.b).iterator();
        while (true) {
            com.google.firebase.database.collection.c.a_2 entries = (com.google.firebase.database.collection.c.a_2) it;
            if (!entries.hasNext()) {
                break;
            }
            e key = (e) entries.next();
            ((Set) this.third).add(key);
        }
        cache.a.remove(target.a);
        cache.b.u(target.b);
    }

    @Override
    public final void j(e key) {
        ((Set) this.third).remove(key);
    }

    @Override
    public final void k(Object obj, Object obj2) {
        zc.a_2 locationClient = (zc.a_2) this.first;
        kd.l_2 token = (kd.l_2) this.second;
        zzba request = (zzba) this.third;
        q_2 apiClient = (q_2) obj;
        i_2 completionSource = (i_2) obj2;
        Objects.requireNonNull(locationClient);
        g callback = new g(locationClient, completionSource);
        // A listener is added to the task in the second slot's w only when that slot is non-null.
        if (token != null) {
            h_2 cancelListener = new h_2(locationClient, callback, 5);
            kd.u_2 tokenTask = (kd.u_2) token.w;
            kd.l_2 wrappedListener = new kd.l_2(cancelListener);
            tokenTask.f(j_2.a, wrappedListener);
        }
        // Registers request and callback on the main looper, with completionSource wrapped in an
        // e0_2. The returned task then gets the zc.e continuation on j_2.a.
        kd.h_2<Void> registration = locationClient.e(request, callback, Looper.getMainLooper(), new e0_2(completionSource), 2437);
        zc.e continuation = new zc.e(completionSource, 0);
        kd.u_2 registrationTask = (kd.u_2) registration;
        Objects.requireNonNull(registrationTask);
        registrationTask.j(j_2.a, continuation);
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((Transcoder) this.second).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.first), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((Transcoder) this.third).transcode(resource, options);
        }
        // Drawables other than bitmap and GIF drawables give null rather than a resource.
        return null;
    }
}
