/*
 * Component entry point offering one argument-free injectContainer call, used by
 * MessageContainerHiltFragment.
 */
package app.message;

public interface MessageContainerInjector {
    void injectContainer();
}
