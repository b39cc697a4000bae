/*
 * Holds five storage and loading limits as an immutable value that implements the
 * EventStoreSettings getters. Equality and hashing cover all five fields, so two configs built
 * from the same arguments compare equal and hash alike, and toString names every field.
 */
package app.events;

/**
 * The fields are public and final, so a reader may use either the field or its getter; both give
 * the value passed to the constructor.
 */
public final class EventStoreConfig extends EventStoreSettings {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(
            long maxStorageSizeInBytes,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge,
            int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public final int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        return "EventStoreConfig{"
                + "maxStorageSizeInBytes="
                + maxStorageSizeInBytes
                + ", loadBatchSize="
                + loadBatchSize
                + ", criticalSectionEnterTimeoutMs="
                + criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge="
                + eventCleanUpAge
                + ", maxBlobByteSizePerRow="
                + maxBlobByteSizePerRow
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EventStoreSettings, not just this class, and compares through the getters,
        // so another subclass holding the same five values is equal to this config.
        if (o instanceof EventStoreSettings) {
            EventStoreSettings that = (EventStoreSettings) o;
            return (this.maxStorageSizeInBytes == that.getMaxStorageSizeInBytes())
                    && (this.loadBatchSize == that.getLoadBatchSize())
                    && (this.criticalSectionEnterTimeoutMs
                    == that.getCriticalSectionEnterTimeoutMs())
                    && (this.eventCleanUpAge == that.getEventCleanUpAge())
                    && (this.maxBlobByteSizePerRow == that.getMaxBlobByteSizePerRow());

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and multiplies by 1000003 before each XOR, so a field's position changes its
        // effect and swapped values hash differently.
        int hash = 1;
        hash *= 1000003;
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For
        // example, 1L << 32 has high half 1 and low half 0 and gives 1, while 10485760 has high
        // half 0 and stays 10485760.
        hash ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
        hash *= 1000003;
        hash ^= loadBatchSize;
        hash *= 1000003;
        hash ^= criticalSectionEnterTimeoutMs;
        hash *= 1000003;
        hash ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
        hash *= 1000003;
        hash ^= maxBlobByteSizePerRow;
        return hash;
    }
}
