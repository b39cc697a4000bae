/*
 * Declares a closeable store of events grouped by transport context. Callers persist events, list
 * the contexts and the events stored for each, delete a batch or record failed attempts for it,
 * read a total count, and set or read a next-call time for each context.
 */
package app.events;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.io.Closeable;

public interface EventStore extends Closeable {

    void setNextCallTime(TransportContext transportContext, long nextCallTimeMs);

    long getNextCallTime(TransportContext transportContext);

    PersistedEventData persist(TransportContext transportContext, EventInternal event);

    void deleteEvents(Iterable<PersistedEventData> persistedEvents);

    boolean hasEvents(TransportContext transportContext);

    Iterable<TransportContext> getTransportContexts();

    Iterable<PersistedEventData> getEventsForContext(TransportContext transportContext);

    void recordFailedAttempts(Iterable<PersistedEventData> events);

    int getEventCount();
}
