/*
 * Picks a transition from where an image came from: memory-cache hits get the shared no-op
 * transition, and every other source gets one cross-fade, created on first use and then reused.
 */
package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTransitionFactory implements TransitionFactory<Drawable> {
  public final int duration;
  public CrossFadeTransition transition;

  public DrawableTransitionFactory(int duration) {
    this.duration = duration;
  }


  @Override public final Transition build(DataSource dataSource) {
    if (dataSource == DataSource.MEMORY_CACHE) {
      return NoTransition.INSTANCE;
    } else {
      // The cross-fade is built once and kept in the field, so later non-cache loads share it;
      // crossFade is false here.
      if (transition == null) {
        transition = new CrossFadeTransition(duration, false);
      }
      return transition;
    }
  }
}
