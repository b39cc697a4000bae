/*
 * Wraps a j0.c pool so that taking an object falls back to a Factory when the wrapped pool's b()
 * returns null, and releasing one runs a Resetter before handing it back. For Poolable objects,
 * b() sets the flag a on the state to false and a(T) sets it to true. create pairs a new j0.e of
 * the given size with the do-nothing resetter.
 */
package app.pool;

import android.util.Log;

public final class FactoryPools {

  public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override public final void reset(Object object) {
    }
  };

  /**
   * Allows reset of pooled objects before being cached.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  @SuppressWarnings("unchecked")
  public static <T extends Poolable> j0.c<T> create(int size, Factory<T> factory) {
    // The double cast through Resetter<?> reuses the one shared resetter for every T; it compiles
    // because generics are erased at runtime, and that resetter never touches its argument.
    return new FactoryPool<>(new j0.e<T>(size), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
  }

  public interface Poolable {
    v2.d_2 getState();
  }

  public interface Factory<T> {

    /**
     * Returns a new instance of type T
     */
    T newInstance();
  }

  public static final class FactoryPool<T> implements j0.c<T> {
    public final j0.c<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(j0.c<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override public final T b() {
      T result = pool.b();
      if (result == null) {
        result = factory.newInstance();
        // The level check skips building the log string unless verbose logging is on for this tag.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((v2.d_2.a_2) ((Poolable) result).getState()).a = false;
      }
      return result;
    }

    @Override public final boolean a(T instance) {
      if (instance instanceof Poolable) {
        ((v2.d_2.a_2) ((Poolable) instance).getState()).a = true;
      }
      // The resetter runs before the object reaches the wrapped pool, and the return value is
      // whatever that pool's a reports.
      resetter.reset(instance);
      return pool.a(instance);
    }
  }
}
