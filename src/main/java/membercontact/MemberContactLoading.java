/*
 * Stateless loading result; use the shared INSTANCE, because equality is identity.
 */
package membercontact;

public final class MemberContactLoading implements MemberContactResult {

    public static final MemberContactLoading INSTANCE = new MemberContactLoading();
}
