/*
 * Keeps a MembersInfoRepository, and two instances are equal when their repositories are equal,
 * with hash and text taken from the repository as well. Nested BirthdayParams wraps one non-null
 * birthday string and compares by that string alone.
 */
package app.usecase;

import app.domain.repository.MembersInfoRepository;

public final class LoginBirthDayUseCase {

    public final MembersInfoRepository membersInfoRepository;

    public LoginBirthDayUseCase(MembersInfoRepository membersInfoRepository) {
        this.membersInfoRepository = membersInfoRepository;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginBirthDayUseCase)) {
            return false;
        }
        // areEqual makes this comparison accept two null repositories as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.membersInfoRepository, ((LoginBirthDayUseCase) obj).membersInfoRepository);
    }

    @Override
    public final int hashCode() {
        // This dereferences the repository directly, so a null one from the constructor throws
        // here, although equals tolerates it.
        return this.membersInfoRepository.hashCode();
    }

    @Override
    public final String toString() {
        // The repository's own toString supplies the text, or null when it is null.
        return "LoginBirthDayUseCase(membersInfoRepository=" + this.membersInfoRepository + ")";
    }

    public static final class BirthdayParams {

        public final String birthday;

        public BirthdayParams(String str) {
            // A null birthday throws here, which lets hashCode call the string without a check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "birthday");
            this.birthday = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BirthdayParams)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, ((BirthdayParams) obj).birthday);
        }

        @Override
        public final int hashCode() {
            return this.birthday.hashCode();
        }

        @Override
        public final String toString() {
            return "Params(birthday=" + this.birthday + ")";
        }
    }
}
