/*
 * Turns view clicks into a coroutine channel so a consumer can collect them as a stream of Unit
 * signals.
 */
package app.resetpassword;

import android.view.View;

import kotlin.Unit;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Every click sends Unit, with no debounce.
 */
public final class ClickListener implements View.OnClickListener {

    public final SendChannel<? super Unit> viewModel;

    public ClickListener(SendChannel<? super Unit> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // offer never suspends, so the UI thread is not blocked. A click the channel cannot take
        // at once is not delivered.
        this.viewModel.offer(Unit.INSTANCE);
    }
}
