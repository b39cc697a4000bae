package app.maintenance.payment;

import android.view.View;

import app.events.EventSink;
import app.signals.Signal;

public final class PaymentActionClickListener implements View.OnClickListener {

    public final EventSink viewModel;

    public PaymentActionClickListener(
            EventSink viewModel
    ) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        // Every click sends the same Signal.INSTANCE. Repeated taps send repeated signals.
        viewModel.send(Signal.INSTANCE);
    }
}
