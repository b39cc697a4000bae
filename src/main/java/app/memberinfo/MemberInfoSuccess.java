/*
 * Validation success carrying the member's profile. Two successes are equal when their profiles
 * are equal, and the hash is the profile's hash.
 */
package app.memberinfo;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain2.model.mypage.memberinfo.MemberInfoProfile;

public final class MemberInfoSuccess implements MemberInfoValidationEvent {
    public final MemberInfoProfile profile;

    public MemberInfoSuccess(MemberInfoProfile parcelable) {
        // Rejects a null profile at construction, which lets hashCode dereference it without a
        // check.
        Intrinsics.checkNotNullParameter(parcelable, "profile");
        this.profile = parcelable;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberInfoSuccess)) {
            return false;
        }
        MemberInfoSuccess memberInfoSuccess = (MemberInfoSuccess) other;
        return Intrinsics.areEqual(this.profile, memberInfoSuccess.profile);
    }

    public final int hashCode() {
        return this.profile.hashCode();
    }

    public final String toString() {
        // Prints under the bare Success label, with the profile's own toString inside.
        return "Success(profile=" + this.profile + ")";
    }
}
