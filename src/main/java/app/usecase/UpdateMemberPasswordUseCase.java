/*
 * Wraps a members-info repository. Equality, hashing and the printed form all depend on that one
 * field, so instances built on equal repositories act as the same key in hashed collections.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import app.domain.repository.MembersInfoRepository;

public final class UpdateMemberPasswordUseCase {

    public final MembersInfoRepository membersInfoRepository;

    public UpdateMemberPasswordUseCase(MembersInfoRepository membersInfoRepository) {
        this.membersInfoRepository = membersInfoRepository;
    }

    /**
     * Two use cases are equal exactly when their repositories are equal under Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateMemberPasswordUseCase)) {
            return false;
        }
        UpdateMemberPasswordUseCase other = (UpdateMemberPasswordUseCase) o;
        if (!Intrinsics.areEqual(membersInfoRepository, other.membersInfoRepository)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, because both delegate to the repository's own methods.
        return membersInfoRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateMemberPasswordUseCase(membersInfoRepository=" + membersInfoRepository + ")";
    }

}
