package app.di2;

/**
 * One object serves both builder interfaces and holds only the application component.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder, dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final AppComponent appComponent;

  public ServiceComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
