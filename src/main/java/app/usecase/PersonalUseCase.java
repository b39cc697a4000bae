/*
 * Keeps a MembersInfoRepository and bases equality, hash and text on that repository alone, so two
 * instances built from equal repositories are equal.
 */
package app.usecase;

import app.domain.repository.MembersInfoRepository;

public final class PersonalUseCase {

    public final MembersInfoRepository membersInfoRepository;

    public PersonalUseCase(MembersInfoRepository membersInfoRepository) {
        this.membersInfoRepository = membersInfoRepository;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalUseCase)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.membersInfoRepository, ((PersonalUseCase) obj).membersInfoRepository);
    }

    @Override
    public final int hashCode() {
        // The repository is not null-checked by the constructor, so a null one throws here, while
        // equals still handles it through areEqual.
        return this.membersInfoRepository.hashCode();
    }

    @Override
    public final String toString() {
        return "PersonalUseCase(membersInfoRepository=" + this.membersInfoRepository + ")";
    }
}
