package app.storesearch.melrorex;

import android.content.Context;

import java.util.Objects;

import app.module.ApplicationContextModule;
import app.provider.Provider2;

/**
 * provideContext is static, so no ContextModule instance is needed. A null module argument throws
 * before the null check is reached.
 */
public final class ContextModule implements Provider2 {

    // The provideContext method is a static factory method that accepts an
    // instance of ApplicationContextModule and returns the application context.
    public static Context provideContext(ApplicationContextModule applicationContextModule) {
        Context context = applicationContextModule.context;
        // The context is checked to make sure it is not null before being returned.
        return Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    }
}
