package nb;

/**
 * Provider that memoizes the value of its delegate using double-checked locking.
 * The delegate is released once the value has been stored.
 */
public final class a_2<T> implements javax.inject.Provider<T> {
    public static final Object c = new Object();

    public volatile javax.inject.Provider<T> a;
    /**
     * Holding c means no value is stored yet; any other value is the memoized result.
     */
    public volatile Object b = a_2.c;

    public a_2(javax.inject.Provider<T> provider) {
        a = provider;
    }

    // Fails when a recursive call has already stored a different value.
    public static Object b(Object currentInstance, Object newInstance) {
        if (currentInstance != c && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively "
                    + "returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a "
                    + "circular dependency.");
        }
        return newInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = b;
        // Lock-free fast path; b is volatile, so a value stored by another thread is visible here.
        if (result == c) {
            synchronized (this) {
                result = b;
                if (result == c) {
                    result = a.get();
                    // Re-reads b: a reentrant call from a.get() on this thread may already have
                    // stored a value.
                    b(b, result);
                    b = result;
                    // Drops the delegate once the value is stored; a is only read while b still
                    // holds c.
                    a = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Returns a memoizing provider using the given provider.
     */
    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P provider) {
        // Avoids wrapping an already memoizing provider a second time.
        if (provider instanceof a_2) {
            return provider;
        }
        return new a_2<T>(provider);
    }
}
