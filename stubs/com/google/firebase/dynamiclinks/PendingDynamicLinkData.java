// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData from the Firebase Dynamic
// Links SDK, which is not available here. The deep link carried by a dynamic link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
