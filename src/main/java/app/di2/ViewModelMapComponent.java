package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.splash.SplashViewModel;

import dagger.hilt.android.ViewModelLifecycle;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component, built by ViewModelComponentImpl for each view model that
 * HiltViewModelFactory creates. It hands the factory one provider per registered view-model class
 * name; the factory looks the requested class up by name and calls get() once.
 */
public final class ViewModelMapComponent extends FragmentBase {

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  /** The handle of the view model being created; each view model gets its own component. */
  public final SavedStateHandle savedStateHandle;

  public final ViewModelLifecycle viewModelLifecycle;

  public ViewModelMapComponent(AppComponent applicationComponent,
      ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
  }

  /**
   * Every key here must also be in ActivityComponentImpl's list of view-model names, or the
   * factory never asks for it; a listed name without an entry here fails when that view model is
   * requested.
   */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return ImmutableMap.<String, Provider<ViewModel>>builder()
        .put("com.torronor.majica.splash.SplashViewModel", new SwitchingProvider<>(this, 0))
        .build();
  }

  /**
   * One provider class serves every view model; id selects which one get() builds. Nothing is
   * cached: the factory calls get() once per view model it creates.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ViewModelMapComponent component;

    public final int id;

    public SwitchingProvider(ViewModelMapComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.torronor.majica.splash.SplashViewModel
        return (T) new SplashViewModel();

        default:
        throw new AssertionError(id);
      }
    }
  }
}
