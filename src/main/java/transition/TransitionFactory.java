/*
 * Contract for choosing a Glide Transition from the DataSource a resource was loaded from.
 */
package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface TransitionFactory<R> {

  Transition build(DataSource dataSource);
}
