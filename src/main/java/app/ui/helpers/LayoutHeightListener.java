/*
 * Bridges layout changes into a coroutine producer channel. On each layout pass it logs the old
 * and new heights and offers the view's current height, so a flow of heights can be collected
 * elsewhere.
 */
package app.ui.helpers;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Передаёт высоту view при каждом изменении layout
 */
public final class LayoutHeightListener implements View.OnLayoutChangeListener {
    public final kotlinx.coroutines.channels.ProducerScope listener;
    public LayoutHeightListener(final kotlinx.coroutines.channels.ProducerScope listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final SendChannel listener = this.listener;
        final int height = view.getHeight();
        // The old height comes from the old bounds passed in, while the new height is read from
        // the view itself.
        final StringBuilder message = new StringBuilder("oldHeight=").append(oldBottom - oldTop).append(", height=").append(height).append(" ");
        message.append(view);
        timber.log.Timber.Forest.d(message.toString());
        // offer returns without waiting, so a height the channel cannot accept at once is not
        // delivered.
        listener.offer(height);
    }
}
