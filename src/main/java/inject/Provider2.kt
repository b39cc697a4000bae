package inject

/** The injector's provider of a dependency: javax.inject's Provider under the name the code imports. */
typealias Provider2<T> = javax.inject.Provider<T>
