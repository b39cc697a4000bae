/*
 * Results a web view screen can report back: a title reset carried as a pair of a string and a
 * flag, a title with a description, and a screen id. Each is a value type whose equals covers all
 * its fields. Their hashCode methods dereference every field, so no field may be null when hashed.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public interface WebViewResult {

    final class ResetTitle implements WebViewResult {
        public final Pair<String, Boolean> webViewData;

        public ResetTitle(Pair<String, Boolean> pair) {
            this.webViewData = pair;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebViewResult.ResetTitle)) {
                return false;
            }
            // Pair equality compares both components, so the same string with a different flag is
            // a different result.
            return Intrinsics.areEqual(this.webViewData, ((WebViewResult.ResetTitle) obj).webViewData);
        }

        public final int hashCode() {
            return this.webViewData.hashCode();
        }

        public final String toString() {
            return "ResetTitle(webViewData=" + this.webViewData + ")";
        }
    }

    final class ShowCheckWebReceiptsResult implements WebViewResult {
        public final String description;
        public final String title;

        public ShowCheckWebReceiptsResult(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebViewResult.ShowCheckWebReceiptsResult)) {
                return false;
            }
            WebViewResult.ShowCheckWebReceiptsResult showCheckWebReceiptsResult = (WebViewResult.ShowCheckWebReceiptsResult) obj;
            // Title is compared first, then description, each with Intrinsics.areEqual, which also
            // accepts two nulls.
            if (!Intrinsics.areEqual(this.title, showCheckWebReceiptsResult.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.description, showCheckWebReceiptsResult.description);
        }

        public final int hashCode() {
            // Title "a" and description "b" give 98 + 97 * 31 = 3105.
            return this.description.hashCode() + (this.title.hashCode() * 31);
        }

        public final String toString() {
            return "ShowCheckWebReceiptsResult(title=" + this.title + ", description=" + this.description + ")";
        }
    }

    final class TrackingWebReceiptsResult implements WebViewResult {
        public final String screenId;

        public TrackingWebReceiptsResult(String screenId) {
            this.screenId = screenId;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebViewResult.TrackingWebReceiptsResult)) {
                return false;
            }
            return Intrinsics.areEqual(this.screenId, ((WebViewResult.TrackingWebReceiptsResult) obj).screenId);
        }

        public final int hashCode() {
            // screenId must be non-null here, although equals accepts null.
            return this.screenId.hashCode();
        }

        public final String toString() {
            return "TrackingWebReceiptsResult(screenId=" + this.screenId + ")";
        }
    }
}
