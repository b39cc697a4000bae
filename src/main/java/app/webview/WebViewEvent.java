/*
 * Closed set of events a web view screen can emit. Close and Reload carry no data and are shared
 * singletons. SaveCurrentWebViewData and ShowLoading are value types whose equals, hashCode and
 * toString cover every field.
 */
package app.webview;

import android.net.Uri;

import app.util.MiscHelpers;
import kotlin.jvm.internal.Intrinsics;

public interface WebViewEvent {

    final class Close implements WebViewEvent {
        /**
         * Close does not override equals, so events compare by reference and INSTANCE is the value
         * to emit and match; Reload works the same way.
         */
        public static final WebViewEvent.Close INSTANCE = new WebViewEvent.Close();
    }

    final class Reload implements WebViewEvent {
        public static final WebViewEvent.Reload INSTANCE = new WebViewEvent.Reload();
    }

    final class SaveCurrentWebViewData implements WebViewEvent {
        /**
         * May be null; equals and hashCode both allow that.
         */
        public final String title;
        public final Uri uri;
        public final boolean isModalWebView;

        public SaveCurrentWebViewData(Uri uri, String title, boolean isModalWebView) {
            // The uri must be non-null, which hashCode relies on.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
            this.title = title;
            this.isModalWebView = isModalWebView;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebViewEvent.SaveCurrentWebViewData)) {
                return false;
            }
            WebViewEvent.SaveCurrentWebViewData saveCurrentWebViewData = (WebViewEvent.SaveCurrentWebViewData) obj;
            // Fields compare in order uri, title, flag; Intrinsics.areEqual treats two null titles
            // as equal.
            if (!Intrinsics.areEqual(this.uri, saveCurrentWebViewData.uri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, saveCurrentWebViewData.title)) {
                return false;
            }
            return this.isModalWebView == saveCurrentWebViewData.isModalWebView;
        }

        public final int hashCode() {
            // With uri hash h, a null title and isModalWebView true, this is (h * 31 + 0) * 31 +
            // 1.
            return (this.uri.hashCode() * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31 + (this.isModalWebView ? 1 : 0);
        }

        public final String toString() {
            return new StringBuilder().append("SaveCurrentWebViewData(uri=").append(this.uri).append(", title=").append(this.title).append(", isModalWebView=").append(this.isModalWebView).append(")").toString();
        }
    }

    final class ShowLoading implements WebViewEvent {
        public final boolean isLoading;

        public ShowLoading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebViewEvent.ShowLoading)) {
                return false;
            }
            WebViewEvent.ShowLoading showLoading = (WebViewEvent.ShowLoading) obj;
            return this.isLoading == showLoading.isLoading;
        }

        public final int hashCode() {
            boolean loading = this.isLoading;
            return loading ? 1 : 0;
        }

        public final String toString() {
            return MiscHelpers.concatStringBoolean("ShowLoading(isLoading=", this.isLoading, ")");
        }
    }
}
