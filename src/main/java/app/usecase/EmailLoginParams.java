/*
 * Login input of an email, a password and a birthday, where the constructor's bit mask can force
 * the last two to null. Only email is checked for null, and the other two fields may be null,
 * which equals, hashCode and toString all handle.
 */
package app.usecase;

import java.time.LocalDate;

public final class EmailLoginParams {

    public final String email;

    public final String password;

    public final LocalDate birthday;

    /**
     * Bit 1 is not tested, so email always comes from str and must be non-null. For example, mask
     * 6 sets both password and birthday to null even when values are passed.
     */
    public EmailLoginParams(String str, String str2, LocalDate localDate, int mask) {
        // bits set in mask mark arguments left at their default of null
        final String str3 = (mask & 2) != 0 ? null : str2;
        // Bit 4 clears birthday independently of bit 2, so mask 2 alone keeps a passed birthday.
        LocalDate localDate3 = (mask & 4) != 0 ? null : localDate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "email");
        this.email = str;
        this.password = str3;
        this.birthday = localDate3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailLoginParams)) {
            return false;
        }
        EmailLoginParams emailLoginParams = (EmailLoginParams) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, emailLoginParams.email)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, emailLoginParams.password)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, emailLoginParams.birthday);
    }

    @Override
    public final int hashCode() {
        // email needs no null branch since the constructor rejects null, and with password and
        // birthday both null the result is email.hashCode()*961.
        int iHashCode = this.email.hashCode() * 31;
        String str = this.password;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        LocalDate localDate = this.birthday;
        return iHashCode2 + (localDate != null ? localDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.email;
        String str2 = this.password;
        LocalDate localDate = this.birthday;
        StringBuilder sbBuildFiveStrings = new StringBuilder("EmailLoginUseCaseParam(email=").append(str).append(", password=").append(str2).append(", birthday=");
        sbBuildFiveStrings.append(localDate);
        sbBuildFiveStrings.append(")");
        return sbBuildFiveStrings.toString();
    }
}
