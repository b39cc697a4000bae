package deeplink;

import android.net.Uri;

import com.torronor.majica.deeplink_handler.URLScheme;
import com.torronor.majica.uri_handler.OnNavigateToWebView;

import app.message2.LaunchingUrl;

/**
 * Each action equals only instances of its own class, so the same URL in different action classes
 * compares unequal.
 */
public interface UriAction {
    /**
     * Unlike the URL-carrying actions, this one holds a URLScheme rather than a LaunchingUrl.
     */
    final class LaunchUriCallApp implements UriAction {
        public final URLScheme scheme;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LaunchUriCallApp)) return false;
            LaunchUriCallApp other = (LaunchUriCallApp) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scheme, other.scheme))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // scheme must be non-null when hashed; equality is decided by scheme alone.
            return this.scheme.hashCode();
        }

        @Override
        public final String toString() {
            return "LaunchUriCallApp(scheme=" + scheme + ")";
        }

        public LaunchUriCallApp(URLScheme scheme) {
            super();
            this.scheme = scheme;
        }
    }

    /**
     * Browser, dialer and mailer actions share one shape; equal URLs give equal hashes across
     * them, but equals still tells them apart by class.
     */
    final class LaunchUriInBrowser implements UriAction {
        public final LaunchingUrl launchingUrl;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LaunchUriInBrowser)) return false;
            LaunchUriInBrowser other = (LaunchUriInBrowser) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.launchingUrl, other.launchingUrl))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.launchingUrl.hashCode();
        }

        @Override
        public final String toString() {
            return "LaunchUriInBrowser(launchingUrl=" + launchingUrl + ")";
        }

        public LaunchUriInBrowser(LaunchingUrl launchingUrl) {
            super();

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchingUrl, "launchingUrl");
            this.launchingUrl = launchingUrl;
        }
    }

    final class LaunchUriInDialer implements UriAction {
        public final LaunchingUrl launchingUrl;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LaunchUriInDialer)) return false;
            LaunchUriInDialer other = (LaunchUriInDialer) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.launchingUrl, other.launchingUrl))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.launchingUrl.hashCode();
        }

        @Override
        public final String toString() {
            return "LaunchUriInDialer(launchingUrl=" + launchingUrl + ")";
        }

        public LaunchUriInDialer(LaunchingUrl launchingUrl) {
            super();

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchingUrl, "launchingUrl");
            this.launchingUrl = launchingUrl;
        }
    }

    final class LaunchUriMailer implements UriAction {
        public final LaunchingUrl launchingUrl;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LaunchUriMailer)) return false;
            LaunchUriMailer other = (LaunchUriMailer) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.launchingUrl, other.launchingUrl))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.launchingUrl.hashCode();
        }

        @Override
        public final String toString() {
            return "LaunchUriMailer(launchingUrl=" + launchingUrl + ")";
        }

        public LaunchUriMailer(LaunchingUrl launchingUrl) {
            super();

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchingUrl, "launchingUrl");
            this.launchingUrl = launchingUrl;
        }
    }

    /**
     * The same URL with different scheme types yields two distinct actions.
     */
    final class NavigateToWebView implements UriAction {
        public final LaunchingUrl launchingUrl;
        public final OnNavigateToWebView.SchemeType schemeType;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToWebView)) return false;
            NavigateToWebView other = (NavigateToWebView) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.launchingUrl, other.launchingUrl))
                return false;
            // schemeType is compared by identity rather than equals, and must be non-null for
            // hashCode.
            if (this.schemeType != other.schemeType)
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // With a URL hash of 2 and a scheme hash of 3, the result is 65.
            int result = 0;
            result = 31 * result + launchingUrl.hashCode();
            result = 31 * result + schemeType.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "NavigateToWebView(launchingUrl=" + launchingUrl + ", schemeType=" + schemeType + ")";
        }

        public NavigateToWebView(LaunchingUrl launchingUrl, OnNavigateToWebView.SchemeType schemeType) {
            super();

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchingUrl, "launchingUrl");
            this.launchingUrl = launchingUrl;
            this.schemeType = schemeType;
        }
    }

    /**
     * type, context, subject and uri must be non-null when hashed; only flushMsg may be null.
     */
    final class ShareOrCopy implements UriAction {
        public final String type;
        public final String context;
        public final String subject;
        public final String flushMsg;
        public final Uri uri;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShareOrCopy)) return false;
            ShareOrCopy other = (ShareOrCopy) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, other.type))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.context, other.context))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subject, other.subject))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.flushMsg, other.flushMsg))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, other.uri))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 0;
            // Field order matters: the same values in another order give a different hash.
            result = 31 * result + type.hashCode();
            result = 31 * result + context.hashCode();
            result = 31 * result + subject.hashCode();
            result = 31 * result + (flushMsg == null ? 0 : flushMsg.hashCode());
            result = 31 * result + uri.hashCode();

            return result;
        }

        @Override
        public final String toString() {
            return "ShareOrCopy(type=" + type + ", context=" + context + ", subject=" + subject + ", flushMsg=" + flushMsg + ", uri=" + uri + ")";
        }

        public ShareOrCopy(String type, String context, String subject, String flushMsg, Uri uri) {
            super();

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.context = context;
            this.subject = subject;
            this.flushMsg = flushMsg;
            this.uri = uri;
        }
    }

    /**
     * There is no equals override, so comparison is by identity; use INSTANCE, since a fresh NoOp
     * never equals it.
     */
    final class NoOp implements UriAction {
        public static final NoOp INSTANCE = new NoOp();
    }
}
