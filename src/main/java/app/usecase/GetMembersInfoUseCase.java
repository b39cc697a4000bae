/*
 * Keeps the members-info repository it is given; it has no other state and defines no operations.
 */
package app.usecase;

import app.domain.repository.MembersInfoRepository;

public final class GetMembersInfoUseCase {
    public final MembersInfoRepository membersInfoRepository;

    public GetMembersInfoUseCase(MembersInfoRepository membersInfoRepository) {
        this.membersInfoRepository = membersInfoRepository;
    }

}
