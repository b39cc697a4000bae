package app.auth.birthday;

import android.view.View;

import app.presenter.QuavoVelPresenter;
import app.signal.ClickSignal;

public final class QuavoVelClickListener implements View.OnClickListener {

    public final QuavoVelPresenter presenter;

    public QuavoVelClickListener(QuavoVelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every click sends the same ClickSignal singleton. Nothing from the view is passed on.
     */
    @Override
    public final void onClick(View v) {
        presenter.submit(ClickSignal.INSTANCE);
    }
}
