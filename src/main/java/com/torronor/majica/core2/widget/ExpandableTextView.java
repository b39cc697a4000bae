package com.torronor.majica.core2.widget;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its first lines (the layout's maxLines) until expanded. The click handlers
 * animate its height between the collapsed and the full height and keep the state in these fields.
 */
public class ExpandableTextView extends AppCompatTextView {

    /** Told when an expand or collapse animation starts. */
    public interface OnExpandListener {
        void onExpand();

        void onCollapse();
    }

    public boolean expanded;
    public boolean isAnimating;
    /** Lines shown while collapsed; negative while the view has no line limit. */
    public int collapsedLines;
    /** Height measured under the line limit when the text was last expanded. */
    public int collapsedHeight;
    public long animationDuration = 300L;
    public TimeInterpolator expandInterpolator = new AccelerateDecelerateInterpolator();
    public TimeInterpolator collapseInterpolator = new AccelerateDecelerateInterpolator();
    public OnExpandListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        collapsedLines = maxLines == Integer.MAX_VALUE ? -1 : maxLines;
    }
}
