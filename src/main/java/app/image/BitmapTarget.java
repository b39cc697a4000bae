package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import nc.b_2;

import com.bumptech.glide.request.target.CustomTarget;

import transition.d_2;

import app.dispatch2.j_2;

/**
 * Image target that resumes the waiting continuation with the loaded bitmap, or with a bitmap
 * made from the given drawable (or null) when loading fails or is cleared.
 */
public final class BitmapTarget extends CustomTarget {
    /**
     * The wildcard is dropped so that resumeWith can be passed a Bitmap directly.
     */
    public final j_2<Bitmap> continuation;

    public BitmapTarget(j_2<? super Bitmap> continuation) {
        this.continuation = (j_2<Bitmap>) continuation;
    }

    @Override
    public void d(Drawable placeholder) {
        // When z() returns true nothing is resumed, for clearing and failure alike.
        if (this.continuation.z()) {
            return;
        }

        // A null placeholder resumes with null rather than being passed to b_2.L.
        continuation.resumeWith(placeholder != null ? b_2.L(placeholder, 0, 0, 7) : null);
    }

    @Override
    public void h(Drawable placeholder) {
        if (this.continuation.z()) {
            return;
        }

        continuation.resumeWith(placeholder != null ? b_2.L(placeholder, 0, 0, 7) : null);
    }

    @Override
    public void b(Object resource, d_2 transition) {
        // The cast comes before the z() check, so a resource that is not a Bitmap throws even when
        // nothing would be resumed.
        Bitmap bitmap = (Bitmap) resource;
        if (this.continuation.z()) {
            return;
        }
        this.continuation.resumeWith(bitmap);
    }
}
