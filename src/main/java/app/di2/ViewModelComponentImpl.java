package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

/**
 * Created fresh by ActivityComponentImpl.getHiltInternalFactoryFactory() on every call, with the
 * activity's parent components. HiltViewModelFactory sets the handle and lifecycle of the view
 * model being created, then builds the component that holds the view-model map.
 */
public final class ViewModelComponentImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

  /**
   * Starts null; the constructor never sets it.
   */
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public ViewModelComponentImpl(AppComponent applicationComponent,
      ActivityRetainedComponentImpl retainedComponent) {

    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;

  }

  @Override
  public ViewModelComponentImpl savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelMapComponent(applicationComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
  }
}
