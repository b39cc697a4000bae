package app.di2;

/**
 * One object serves both builder interfaces and holds only the application component.
 */
public final class ServiceComponentBuilder implements lj.b_2, lj.d_2 {
  public final AppComponent appComponent;

  public ServiceComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
