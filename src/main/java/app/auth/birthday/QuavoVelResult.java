/*
 * Models an outcome as either Success, holding a MemberInfo, or Failure, holding an AppError. Both
 * compare their single field through Intrinsics.areEqual, so two results of the same kind with
 * equal payloads are equal.
 */
package app.auth.birthday;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.MemberInfo;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public interface QuavoVelResult {

    final class Success implements QuavoVelResult {
        public final MemberInfo memberInfo;

        public Success(MemberInfo memberInfo) {
            this.memberInfo = memberInfo;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof Success && Intrinsics.areEqual(this.memberInfo, ((Success) o).memberInfo);
        }

        @Override
        public final int hashCode() {
            // A null memberInfo hashes to 0, which is consistent with equals treating two null
            // payloads as equal.
            return this.memberInfo == null ? 0 : this.memberInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(memberInfo=" + this.memberInfo + ")";
        }
    }

    final class Failure implements QuavoVelResult {
        public final AppError appError;

        public Failure(AppError appError) {
            this.appError = appError;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof Failure && Intrinsics.areEqual(this.appError, ((Failure) o).appError);
        }

        @Override
        public final String toString() {
            // The text is assembled by TextHelpers.concatStringError from the prefix, the error
            // and the closing parenthesis instead of by plain concatenation.
            return TextHelpers.concatStringError(
                    "Failure(appError=",
                    this.appError,
                    ")"
            );
        }

        @Override
        public final int hashCode() {
            return this.appError.hashCode();
        }
    }
}
