/*
 * Keeps the MembersRepository passed at construction, with no null check.
 */
package app.usecase;

import app.domain.repository.MembersRepository;

public final class MembersHolder {

    public final MembersRepository membersRepository;

    public MembersHolder(MembersRepository membersRepository) {
        this.membersRepository = membersRepository;
    }
}
