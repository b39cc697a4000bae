package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.Preconditions;

/**
 * Holds the pieces needed to build an activity-level component. The activity is not set by the
 * constructor, so it stays null until assigned.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public Activity activity;

  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  /**
   * Only the two parent components are captured here; both are stored as given.
   */
  public ActivityComponentBuilder(
      AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(appComponent, retainedComponent, activity);
  }
}
