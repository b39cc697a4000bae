/*
 * Forwards each frame of a ValueAnimator to one text view as its height. Once registered as an
 * update listener, it reads the current animated value and sets it on the held view.
 */
package app.ui.expand;

import android.animation.ValueAnimator;

import com.torronor.majica.core2.widget.ExpandableTextView;

/**
 * Applies each animated height of the expand animation to the text view.
 */
public final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExpandableTextView view;
    public final int kind;

    public ExpandUpdateListener(final ExpandableTextView view, final int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The cast needs an animator that produces Integer values, such as one built with ofInt;
        // float values would throw ClassCastException here.
        view.setHeight((Integer) animation.getAnimatedValue());
    }
}
