/*
 * Provider whose get always returns the single instance given at construction.
 */
package nb;

public final class b_2<T> implements javax.inject.Provider {

    public final T a;

    public b_2(T instance) {
        this.a = instance;
    }

    @Override
    public T get() {
        return a;
    }

}
