package app.ui.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torronor.majica.core2.widget.ExpandableTextView;

public final class CollapseListener extends AnimatorListenerAdapter {

    public final ExpandableTextView view;

    public CollapseListener(final ExpandableTextView view) {
        this.view = view;
    }

    /**
     * The line limit drops to collapsedLines only once the animation ends, and both flags are
     * cleared with it.
     */
    @Override
    public final void onAnimationEnd(final Animator animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");

        view.setMaxLines(view.collapsedLines);
        view.expanded = false;
        view.isAnimating = false;
    }
}
