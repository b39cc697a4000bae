package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Image target that resumes the waiting continuation with the loaded bitmap, or with a bitmap
 * made from the given drawable (or null) when loading fails or is cleared.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {
    /**
     * The wildcard is dropped so that resumeWith can be passed a Bitmap directly.
     */
    public final CancellableContinuation<Bitmap> continuation;

    public BitmapTarget(CancellableContinuation<? super Bitmap> continuation) {
        this.continuation = (CancellableContinuation<Bitmap>) continuation;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // When isCompleted() returns true nothing is resumed, for clearing and failure alike.
        if (this.continuation.isCompleted()) {
            return;
        }

        // A null placeholder resumes with null rather than being drawn into a bitmap.
        continuation.resumeWith(placeholder != null ? DrawableKt.toBitmap(placeholder, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight(), null) : null);
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        if (this.continuation.isCompleted()) {
            return;
        }

        continuation.resumeWith(placeholder != null ? DrawableKt.toBitmap(placeholder, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight(), null) : null);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (this.continuation.isCompleted()) {
            return;
        }
        this.continuation.resumeWith(resource);
    }
}
