package app.di2;

/**
 * No members; this only groups the interfaces the activity component must implement.
 */
public abstract class ActivityBase implements ha.h_2, qa.c, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
