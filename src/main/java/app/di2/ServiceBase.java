package app.di2;

/**
 * No members; groups the service component's interfaces.
 */
public abstract class ServiceBase implements xa.b_2, dagger.hilt.internal.GeneratedComponent {
}
