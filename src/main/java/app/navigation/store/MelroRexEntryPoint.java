/*
 * Declares an empty interface whose one implementation is the singleton INSTANCE.
 */
package app.navigation.store;

public interface MelroRexEntryPoint {
    public static final class MelroRexEntryPointImpl implements MelroRexEntryPoint {
        public static final MelroRexEntryPointImpl INSTANCE = new MelroRexEntryPointImpl();
    }
}
