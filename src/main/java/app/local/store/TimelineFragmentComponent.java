package app.local.store;

/**
 * The reference date-time store as TimelineRepositoryImpl takes it; it declares no member of its own.
 */
public interface TimelineFragmentComponent {
}
