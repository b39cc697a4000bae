/*
 * When an expand animation ends, marks the ExpandableTextView as expanded and no longer animating,
 * and leaves its line limit as it is.
 */
package app.ui.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torronor.majica.core2.widget.ExpandableTextView;

public final class ExpandListener extends AnimatorListenerAdapter {

    public final ExpandableTextView view;

    public ExpandListener(final ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");

        view.expanded = true;
        view.isAnimating = false;
    }
}
