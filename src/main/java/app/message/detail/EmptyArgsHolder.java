/*
 * Marker type whose one implementation, Instance, exposes a single shared stateless instance.
 */
package app.message.detail;

public interface EmptyArgsHolder {
    static final class Instance implements EmptyArgsHolder {
        public static final EmptyArgsHolder.Instance instance = new EmptyArgsHolder.Instance();
    }
}
