/*
 * Turns content committed by an input method into a receive-content request on the held view. The
 * item's description, content URI and link URI go into a content builder, and the result says
 * whether the view consumed all of it. InputContentConnection passes the commit on to the wrapped
 * connection when this returns false.
 */
package app.inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentCommitHandler implements CommitCallback {
    public final View view;

    public ContentCommitHandler(View view) {
        this.view = view;
    }

    public final boolean commitContent(ContentInfoHolder contentInfoHolder, int flags, Bundle bundle) {
        // When bit 0 of flags is set, the read permission is requested first. If that request
        // throws, the commit is refused and nothing reaches the view.
        if ((flags & 1) != 0) {
            try {
                ((ContentInfoHolder.ContentInfoImpl) contentInfoHolder.source).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((ContentInfoHolder.ContentInfoImpl) contentInfoHolder.source).getInfo();
            // The caller's bundle is copied rather than changed before the content info is added
            // to it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ContentInfoCompat.BuilderCompat contentInfoCompat;
        ClipData clip = new ClipData(
                ((ContentInfoHolder.ContentInfoImpl) contentInfoHolder.source).info.getDescription(),
                new ClipData.Item(
                        ((ContentInfoHolder.ContentInfoImpl) contentInfoHolder.source).info.getContentUri()
                )
        );

        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoCompat = new ContentInfoCompat.BuilderCompat31Impl(clip, 2);
        } else {
            contentInfoCompat = new ContentInfoCompat.BuilderCompatImpl(clip, 2);
        }
        contentInfoCompat.setLinkUri(((ContentInfoHolder.ContentInfoImpl) contentInfoHolder.source).info.getLinkUri());
        contentInfoCompat.setExtras(bundle);

        // performReceiveContent returns the part the view did not take, so null means everything
        // was consumed and yields true.
        return ViewCompat.performReceiveContent(this.view, contentInfoCompat.build()) == null;
    }
}
