// Stand-in for com.rd.PageIndicatorView from the PageIndicatorView library, which is not available
// here. A plain view that keeps the number of pages and the selected one (it draws nothing).
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCount() {
        return count;
    }

    /** A negative count counts as 0; the selection is kept within the pages. */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    /** Out-of-range positions are clamped to the pages. */
    public void setSelection(int position) {
        selection = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    /**
     * The swipe towards selectingPosition is at progress (0 to 1); the selection moves there once
     * the swipe is more than half way.
     */
    public void setProgress(int selectingPosition, float progress) {
        if (progress > 0.5f) {
            setSelection(selectingPosition);
        }
    }

    /** setProgress under the decompiled name the app's tutorial screen calls. */
    public void l(int selectingPosition, float progress) {
        setProgress(selectingPosition, progress);
    }
}
