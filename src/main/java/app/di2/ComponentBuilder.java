package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the retained component of one activity. ActivityRetainedComponentManager asks the
 * application component for a new builder when an activity's retained view model is first made.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
  public final AppComponent appComponent;

  public ComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(appComponent);
  }
}
