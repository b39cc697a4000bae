// Stand-in for com.rd.PageIndicatorView from the PageIndicatorView library, which is not available
// here. A plain view that keeps the number of pages and the selected one, and draws a dot for each
// page, the selected one darker.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private int count;
    private int selection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
        requestLayout();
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

    /** Unless a size is given, a row of dots: 24dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dp = Math.round(getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(count * 16 * dp, widthMeasureSpec), resolveSize(24 * dp, heightMeasureSpec));
    }

    /** The dots, centred: the selected page's dark grey, the others light grey. */
    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        float left = (getWidth() - count * 16 * dp) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xFF555555 : 0xFFCCCCCC);
            canvas.drawCircle(left + (i * 16 + 8) * dp, getHeight() / 2f, 4 * dp, paint);
        }
    }
}
