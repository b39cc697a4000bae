package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;

/**
 * A transition that cross fades to a new {@link Drawable} from the a specified {@link Drawable} or
 * a transparent {@link ColorDrawable} if no specific {@link Drawable} provided.
 */
public final class CrossFadeTransition implements Transition {

  public final int duration;
  public final boolean crossFade;

  /**
   * Constructor for {@link CrossFadeTransition} that sets the specified duration for the animation.
   *
   * @param duration int.
   * @param crossFade boolean
   */
  public CrossFadeTransition(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  /**
   * Fades from what the image view shows now to the given drawable. It returns true because the
   * view's drawable has already been replaced here.
   */
  @Override public final boolean transition(Object current, ViewAdapter adapter) {
    Drawable previous = (Drawable) current;
    // The adapter must be an ImageViewTarget whose view is an ImageView. Anything else throws
    // ClassCastException.
    ImageViewTarget viewTarget = (ImageViewTarget) adapter;
    Drawable currDrawable = ((ImageView) viewTarget.getView()).getDrawable();
    // If no starting Drawable provided, use transparent drawable as starting point.
    if (currDrawable == null) {
      currDrawable = new ColorDrawable(Color.TRANSPARENT);
    }
    TransitionDrawable transitionDrawable =
        new TransitionDrawable(new Drawable[] { currDrawable, previous });
    // With cross fade off, the first layer stays fully drawn under the second while it fades in.
    transitionDrawable.setCrossFadeEnabled(crossFade);
    transitionDrawable.startTransition(duration);
    viewTarget.setDrawable(transitionDrawable);
    return true;
  }

}
