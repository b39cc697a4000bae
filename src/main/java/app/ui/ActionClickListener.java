/*
 * Forwards every click on the view it is registered with to an EventEmitter as a single Unit
 * event, with no click details.
 */
package app.ui;

import android.view.View;

import core.Unit;
import events.EventEmitter;

public final class ActionClickListener implements View.OnClickListener {
    public final EventEmitter viewModel;

    public ActionClickListener(EventEmitter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        viewModel.emit(Unit.INSTANCE);
    }
}
