package app.pool;

import java.util.List;
import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Resetter that clears a list before it goes back to the pool.
 */
public final class ListResetter implements FactoryPools.Resetter<List<?>> {
    /**
     * Empties the list in place, so a reused list starts with no elements. A null list throws.
     */
    @Override
    public final void reset(List<?> object) {
        object.clear();
    }
}
