package app.usecase;

import app.domain.repository.MembersDataRepository;

/**
 * Only holds the repository and offers no operation of its own.
 */
public final class GetMembersInfoUseCase {
    public final MembersDataRepository membersInfoRepository;

    public GetMembersInfoUseCase(MembersDataRepository membersInfoRepository) {
        this.membersInfoRepository = membersInfoRepository;
    }

}
