/*
 * Wraps an input-content object so the commit handler can reach its description, URIs and
 * permission request through one holder.
 */
package app.inputcontent;

import android.view.inputmethod.InputContentInfo;

public final class ContentInfoHolder {
    public final ContentInfoSource source;

    public ContentInfoHolder(ContentInfoSource source) {
        this.source = source;
    }

    public interface ContentInfoSource {
    }

    public static final class ContentInfoImpl implements ContentInfoSource {
        public final InputContentInfo info;

        /**
         * The cast makes construction fail with ClassCastException when obj is not an
         * InputContentInfo.
         */
        public ContentInfoImpl(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        public final Object getInfo() {
            return this.info;
        }

        public final void requestPermission() {
            this.info.requestPermission();
        }
    }
}
