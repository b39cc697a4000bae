package app.resetpassword;

import android.view.View;

import channel.SignalChannel;
import signal.Signal;

/**
 * Every click sends the same Signal instance, with no debounce.
 */
public final class ClickListener implements View.OnClickListener {

    public final SignalChannel viewModel;

    public ClickListener(SignalChannel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        this.viewModel.send(Signal.INSTANCE);
    }
}
