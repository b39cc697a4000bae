package app.alnovan;

/**
 * Paging actions for the Alnovan list. Each event is a stateless singleton without equals, so
 * events compare by identity.
 */
public interface AlnovanPaginationEvent {
    final class Retry implements AlnovanPaginationEvent {
        public static final AlnovanPaginationEvent.Retry INSTANCE = new AlnovanPaginationEvent.Retry();
    }

    final class Refresh implements AlnovanPaginationEvent {
        public static final AlnovanPaginationEvent.Refresh INSTANCE = new AlnovanPaginationEvent.Refresh();
    }

    final class LoadMore implements AlnovanPaginationEvent {
        public static final AlnovanPaginationEvent.LoadMore INSTANCE = new AlnovanPaginationEvent.LoadMore();
    }

    final class Dismiss implements AlnovanPaginationEvent {
        public static final AlnovanPaginationEvent.Dismiss INSTANCE = new AlnovanPaginationEvent.Dismiss();
    }
}
