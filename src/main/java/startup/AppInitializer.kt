package startup

/**
 * The app's initializers are androidx.startup initializers: InitializationProvider runs each one
 * named in the manifest, after the ones it lists in dependencies().
 */
typealias AppInitializer<T> = androidx.startup.Initializer<T>
