/*
 * WebReceipts is an immutable Message that pairs a required Android Uri with an optional title.
 * equals, hashCode and toString all use both fields.
 */
package app.message2;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebReceipts implements Message {
    @NotNull
    public final Uri uri;
    @Nullable
    public final String title;

    public WebReceipts(@NotNull Uri uri, @Nullable String title) {
        // uri is checked for null here so that hashCode can call uri.hashCode() without a guard;
        // title may stay null.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.title = title;
    }

    @NotNull
    @Override
    public String toString() {
        Uri uri = this.uri;
        String title = this.title;
        return "WebReceipts(uri=" + uri + ", title=" + title + ')';
    }

    @Override
    public int hashCode() {
        int uriHash = this.uri.hashCode();
        // Computes uriHash*31 + titleHash, and a null title adds 0.
        int partial = uriHash * 31;
        String title = this.title;
        int result = partial + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebReceipts)) {
            return false;
        } else {
            WebReceipts that = (WebReceipts)other;
            // The uris are compared first, and title only when the uris match.
            if (!Intrinsics.areEqual(this.uri, that.uri)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, that.title);
            }
        }
    }
}
