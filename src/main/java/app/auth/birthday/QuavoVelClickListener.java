package app.auth.birthday;

import android.view.View;


public final class QuavoVelClickListener implements View.OnClickListener {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> presenter;

    public QuavoVelClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> presenter) {
        this.presenter = presenter;
    }

    /**
     * Every click signals the same Unit. Nothing from the view is passed on.
     */
    @Override
    public final void onClick(View v) {
        presenter.invoke();
    }
}
