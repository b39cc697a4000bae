/*
 * Two navigation choices for the web view, each holding an AppNavigator; InsideCurrentWebView and
 * NavigateToWebViewFragment compare and hash through that navigator alone.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.AppNavigator;

public interface WebViewNavigation {

    final class InsideCurrentWebView implements WebViewNavigation {
        public final AppNavigator mainNavigator;

        public InsideCurrentWebView(AppNavigator appNavigator) {
            this.mainNavigator = appNavigator;
        }

        public final boolean equals(Object obj) {
            AppNavigator appNavigator = this.mainNavigator;
            // There is no identity shortcut; Intrinsics.areEqual lets two null navigators match.
            return obj instanceof WebViewNavigation.InsideCurrentWebView && Intrinsics.areEqual(appNavigator, ((WebViewNavigation.InsideCurrentWebView) obj).mainNavigator);
        }

        public final int hashCode() {
            AppNavigator appNavigator = this.mainNavigator;
            // A null navigator hashes to 0, so this type tolerates null.
            if (appNavigator == null) {
                return 0;
            }
            return appNavigator.hashCode();
        }

        public final String toString() {
            return "InsideCurrentWebView(mainNavigator=" + this.mainNavigator + ")";
        }
    }

    final class NavigateToWebViewFragment implements WebViewNavigation {
        public final AppNavigator mainNavigator;

        public NavigateToWebViewFragment(AppNavigator appNavigator) {
            this.mainNavigator = appNavigator;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebViewNavigation.NavigateToWebViewFragment)) {
                return false;
            }
            return Intrinsics.areEqual(this.mainNavigator, ((WebViewNavigation.NavigateToWebViewFragment) obj).mainNavigator);
        }

        public final int hashCode() {
            // Unlike InsideCurrentWebView, this dereferences the navigator, so hashCode requires
            // it to be non-null.
            return this.mainNavigator.hashCode();
        }

        public final String toString() {
            return "NavigateToWebViewFragment(mainNavigator=" + this.mainNavigator + ")";
        }
    }
}
