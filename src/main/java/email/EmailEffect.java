/*
 * Defines one-shot effect values emitted to the screen: a failure wrapping an AppError, and a
 * request to open a URI. Each is an immutable value whose equals and hashCode cover its single
 * field.
 */
package email;

import android.net.Uri;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public interface EmailEffect {

    final class Failure implements EmailEffect {
        public final AppError error;

        @Override
        public final String toString() {
            return TextHelpers.concatStringError("Failure(error=", this.error, ")");
        }

        /**
         * A null error is rejected here with Kotlin's null check, so hashCode never meets a null
         * error.
         */
        public Failure(AppError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof EmailEffect.Failure)) {
                    return false;
                } else {
                    EmailEffect.Failure failure = (EmailEffect.Failure) other;
                    if (!Intrinsics.areEqual(this.error, failure.error)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }
    }

    /**
     * Wraps an android.net.Uri to be opened. Unlike Failure, the constructor does not check for
     * null, and hashCode reads uri.hashCode() directly, so callers pass a non-null Uri.
     */
    final class UrlSchemeEffect implements EmailEffect {
        public final Uri uri;

        public UrlSchemeEffect(Uri uri) {
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EmailEffect.UrlSchemeEffect)) {
                return false;
            } else {
                EmailEffect.UrlSchemeEffect effect = (EmailEffect.UrlSchemeEffect) other;
                if (!Intrinsics.areEqual(this.uri, effect.uri)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label is URLScheme, not the class name, so log searches should use that
            // prefix.
            return "URLScheme(uri=" + this.uri + ')';
        }
    }
}
