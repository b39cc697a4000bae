/*
 * Keeps the MembersInfoRepository passed at construction in a final field, with no null check.
 */
package app.usecase;

import app.domain.repository.MembersInfoRepository;

public final class MembersInfoUseCase {

    public final MembersInfoRepository membersInfoRepository;

    public MembersInfoUseCase(MembersInfoRepository membersInfoRepository) {
        this.membersInfoRepository = membersInfoRepository;
    }
}
