package app.ui.passwordreset;

import android.view.View;

import com.torronor.majica.features.auth.password.reset.completion.PasswordResetCompletionFragment;

import kotlin.reflect.KProperty;

public final class NoOpClickListener
        implements View.OnClickListener {
    /**
     * It is stateless, so one shared instance serves every view it is set on.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads the fragment's property metadata; the click has no other effect.
        KProperty<Object>[] properties = PasswordResetCompletionFragment.delegatedProperties;
    }
}
