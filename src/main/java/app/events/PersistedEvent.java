/*
 * Concrete value holding a stored event's row id, its transport context and the event, with
 * equality, hashing and a text form over all three.
 */
package app.events;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Objects;

public final class PersistedEvent extends PersistedEventData {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;
    public PersistedEvent(long id, TransportContext transportContext,
                   EventInternal event) {
        this.id = id;
        // Rejects a null context or event at construction, so equals and hashCode can call methods
        // on both without null checks.
        this.transportContext = Objects.requireNonNull(transportContext, "Null transportContext");
        this.event = Objects.requireNonNull(event, "Null event");
    }
    @Override
    public final long getId() {
        return id;
    }
    @Override
    public final TransportContext getTransportContext() {
        return transportContext;
    }
    @Override
    public final EventInternal getEvent() {
        return event;
    }
    @Override
    public final String toString() {
        return "PersistedEvent{"
                + "id="
                + id
                + ", "
                + "transportContext="
                + transportContext
                + ", "
                + "event="
                + event
                + "}";
    }
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any PersistedEventData through its getters, so an equal instance of
        // another subclass counts as equal.
        if (o instanceof PersistedEventData) {
            PersistedEventData that = (PersistedEventData) o;
            return (this.id == that.getId())
                    && (this.transportContext.equals(that.getTransportContext()))
                    && (this.event.equals(that.getEvent()));
        }
        return false;
    }
    @Override
    public final int hashCode() {
        int hash = 1;
        hash *= 1000003;
        // Folds the 64-bit id into an int by XORing its high and low halves: id 5 stays 5, and id
        // 1L << 32 becomes 1.
        hash ^= (int) ((id >>> 32) ^ id);
        hash *= 1000003;
        // Each part is mixed in after a multiply by 1000003, so the order id, context, event
        // affects the hash.
        hash ^= transportContext.hashCode();
        hash *= 1000003;
        hash ^= event.hashCode();
        return hash;
    }
}
