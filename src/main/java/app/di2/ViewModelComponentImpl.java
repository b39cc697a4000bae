package app.di2;

import androidx.lifecycle.SavedStateHandle;

/**
 * Created fresh by ActivityComponentImpl.a() on every call, with the activity's parent components.
 */
public final class ViewModelComponentImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

  /**
   * Starts null; the constructor never sets it.
   */
  public SavedStateHandle savedStateHandle;

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public ViewModelComponentImpl(AppComponent applicationComponent,
      ActivityRetainedComponentImpl retainedComponent) {

    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;

  }
}
