/*
 * Keeps registered transcoder entries and answers which result classes data of a given class can
 * be turned into.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList<TranscoderRegistry.TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> dataClass, Class<R> resourceClass) {
        List<Class<R>> byteArrayClasses;
        byteArrayClasses = new ArrayList<>();
        // When the data already is of the requested type, that type alone is returned without
        // looking at the entries. For example, asking for Object from any data class gives just
        // Object.
        if (resourceClass.isAssignableFrom(dataClass)) {
            byteArrayClasses.add(resourceClass);
            return byteArrayClasses;
        }

        for (TranscoderEntry entry : transcoders) {
            // An entry counts when it accepts the data class or a supertype of it and produces the
            // requested class or a subtype of it. Duplicates are skipped and the order follows
            // registration. With a Bitmap-to-byte[] entry, Bitmap and byte[] give byte[]; with no
            // match the list is empty.
            if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                    && !byteArrayClasses.contains(entry.resourceClass)) {
                byteArrayClasses.add(entry.resourceClass);
            }
        }

        return byteArrayClasses;
    }

    /**
     * Transcoding entry class
     * Data Class containing the source resource Z class
     * Resource class the source resource Z will be transcoded to
     */
    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> resourceClass;
        public final Transcoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> dataClass, Class<R> resourceClass, Transcoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }
}
