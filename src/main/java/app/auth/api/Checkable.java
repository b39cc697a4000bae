/*
 * Exposes a single on/off query answered through isEnabled.
 */
package app.auth.api;

public interface Checkable {
    boolean isEnabled();
}
