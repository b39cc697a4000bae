package app.di2;

/**
 * The application's own entry point on the singleton component: ApplicationBase casts the
 * generated component to this type in onCreate and asks it to inject the application.
 */
public interface SecretTokenLocalDataSource {
  void injectApplication();
}
