package membercontact;

/**
 * One-shot results of the member-contact screen's requests, such as MemberContactLoading and
 * MemberContactFailure.
 */
public interface MemberContactResult {
}
