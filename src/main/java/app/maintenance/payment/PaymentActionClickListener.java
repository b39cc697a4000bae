package app.maintenance.payment;

import android.view.View;

import kotlin.Unit;
import kotlinx.coroutines.channels.SendChannel;

public final class PaymentActionClickListener implements View.OnClickListener {

    public final SendChannel viewModel;

    public PaymentActionClickListener(
            SendChannel viewModel
    ) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        // Every click sends the same Unit. Repeated taps send repeated signals.
        viewModel.offer(Unit.INSTANCE);
    }
}
