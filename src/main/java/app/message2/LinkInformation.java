/*
 * Message describing a link: a Uri plus an optional title, screen name and screen id. Equality and
 * hashing cover all four fields in the same order.
 */
package app.message2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class LinkInformation implements Message {

    public final String screenId;

    public final String screenName;

    public final String title;

    public final Uri uri;

    /**
     * No null check is made. uri must be non-null, because hashCode calls uri.hashCode(); the
     * three strings may be null.
     */
    public LinkInformation(Uri uri, String title, String screenName, String screenId) {
        this.uri = uri;
        this.title = title;
        this.screenName = screenName;
        this.screenId = screenId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkInformation)) {
            return false;
        }
        LinkInformation linkInformation = (LinkInformation) obj;
        return Intrinsics.areEqual(this.uri, linkInformation.uri) && Intrinsics.areEqual(this.title, linkInformation.title) && Intrinsics.areEqual(this.screenName, linkInformation.screenName) && Intrinsics.areEqual(this.screenId, linkInformation.screenId);
    }

    @Override
    public final int hashCode() {
        // A 31-based fold over uri, title, screenName and screenId, with null strings counting as
        // 0. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int uriHash = this.uri.hashCode() * 31;
        String title = this.title;
        int screenIdHash = 0;
        int titleHash = (uriHash + (title == null ? 0 : title.hashCode())) * 31;
        String screenName = this.screenName;
        int screenNameHash = (titleHash + (screenName == null ? 0 : screenName.hashCode())) * 31;
        String screenId = this.screenId;
        if (screenId != null) {
            screenIdHash = screenId.hashCode();
        }
        return screenNameHash + screenIdHash;
    }

    @Override
    public final String toString() {
        Uri uri = this.uri;
        String title = this.title;
        String screenName = this.screenName;
        String screenId = this.screenId;
        // The printed prefix is "Lp(", not the class name, followed by the four fields in
        // constructor order.
        StringBuilder sb = new StringBuilder("Lp(uri=");
        sb.append(uri);
        sb.append(", title=");
        sb.append(title);
        sb.append(", screenName=");
        return sb.append(screenName).append(", screenId=").append(screenId).append(")").toString();
    }
}
