package app.di2;

/**
 * No members; groups the fragment component's interfaces.
 */
public abstract class FragmentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
