/*
 * service(...) must be called with a non-null service before build(). build() then returns a new
 * FirebaseServiceInjector over the application component, whatever the type of the service.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.internal.Preconditions;

/**
 * Builds the component of one service; it holds only the application component and the service.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final AppComponent appComponent;

  public Service service;

  public ServiceComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    // The stored service is checked but not handed to the injector; the injector receives only the
    // application component.
    return new FirebaseServiceInjector(appComponent);
  }
}
