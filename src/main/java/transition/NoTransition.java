package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;

/** A transition that does not perform any transition. */
public final class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> INSTANCE = new NoTransition<Object>();
    public static final NoTransition.NoTransitionFactory FACTORY = new NoTransitionFactory<Object>();

    /**
     * Always returns false, because nothing is drawn or animated here.
     */
    @Override public final boolean transition(Object current, ViewAdapter adapter) {
        return false;
    }

    /**
     * Factory that returns a specific instance of {@link NoTransition} for all data sources.
     */
    public static final class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override public final Transition build(DataSource dataSource) {
            // Every data source gets the same shared INSTANCE, so no object is created per call.
            return INSTANCE;
        }
    }
}
