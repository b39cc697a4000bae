package membercontact;

/**
 * The registration finished and the screen closes (MemberContactFragment pops itself). A
 * fieldless result, so the single INSTANCE is used.
 */
public final class MemberContactSuccess implements MemberContactResult {
    public static final MemberContactSuccess INSTANCE = new MemberContactSuccess();

    private MemberContactSuccess() {
    }
}
