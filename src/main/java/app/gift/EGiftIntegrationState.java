/*
 * Models the outcome of an e-gift integration as one of three states. Success carries the
 * integration content, Error carries an AppError, and ConfirmError carries a title and content
 * text. Callers tell the states apart by type. Each state is a value class whose equals and
 * hashCode depend only on its own fields, so two states of the same type with equal fields compare
 * equal.
 */
package app.gift;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.gift.EGiftIntegration;

public interface EGiftIntegrationState {

    public static final class Success implements EGiftIntegrationState {

        public final EGiftIntegration content;

        public Success(EGiftIntegration content) {
            // Throws at construction when content is null, so content is always non-null
            // afterwards and hashCode can dereference it directly.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
            this.content = content;
        }

        @Override
        public int hashCode() {
            return this.content.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(content, success.content)) {
                return false;
            }
            return true;
        }

        public String toString() {
            // The label printed here differs from the class name, so log output reads
            // EGiftIntegrationSuccess rather than Success.
            StringBuilder sb = new StringBuilder("EGiftIntegrationSuccess(content=");
            sb.append(content);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Error implements EGiftIntegrationState {

        public final AppError appError;

        public Error(AppError appError) {
            // The same null rejection as in Success applies here, so appError is always non-null
            // once the object is built.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appError, "appError");
            this.appError = appError;
        }

        @Override
        public int hashCode() {
            return this.appError.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appError, error.appError)) {
                return false;
            }
            return true;
        }

        public String toString() {
            // Log output uses the EGiftIntegrationError label instead of the bare class name.
            StringBuilder sb = new StringBuilder("EGiftIntegrationError(appError=");
            sb.append(appError);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class ConfirmError implements EGiftIntegrationState {

        public final String content;
        public final String title;

        /**
         * Takes title first and content second, the reverse of the field declarations; nothing
         * checks either value, so both may be null.
         */
        public ConfirmError(String title, String content) {
            this.title = title;
            this.content = content;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            int i = 0;
            // Null fields hash to 0 and title is weighted by 31, so swapping the two values
            // changes the hash. Example: title null with content "a" gives 0*31 + 97 = 97, while
            // title "a" with content null gives 97*31 = 3007.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.content;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConfirmError)) {
                return false;
            }
            ConfirmError confirmError = (ConfirmError) obj;
            // Both fields go through null-safe areEqual, so two ConfirmErrors with null title and
            // null content are equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(title, confirmError.title)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(content, confirmError.content)) {
                return false;
            }
            return true;
        }

        public String toString() {
            // The printed label is ShowEGiftIntegrationConfirmError, which is not the class name,
            // so search logs for that text.
            StringBuilder sb = new StringBuilder("ShowEGiftIntegrationConfirmError(title=");
            sb.append(title);
            sb.append(", content=");
            sb.append(content);
            sb.append(')');
            return sb.toString();
        }
    }
}
