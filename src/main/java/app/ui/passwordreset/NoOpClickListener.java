package app.ui.passwordreset;

import android.view.View;


public final class NoOpClickListener
        implements View.OnClickListener {
    /**
     * It is stateless, so one shared instance serves every view it is set on.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads the fragment's property metadata; the click has no other effect.
    }
}
