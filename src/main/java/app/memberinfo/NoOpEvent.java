package app.memberinfo;

/**
 * Shared singleton MemberInfoValidationEvent that carries no data.
 */
public final class NoOpEvent implements MemberInfoValidationEvent {

    public static final NoOpEvent INSTANCE = new NoOpEvent();
}
