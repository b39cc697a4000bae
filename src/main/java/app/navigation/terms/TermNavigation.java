/*
 * Represents a term navigation event as one action type that carries whether the next step is
 * registration.
 */
package app.navigation.terms;

public interface TermNavigation {
    final class TermNavigationAction implements TermNavigation {
        public final boolean isNextRegister;

        public TermNavigationAction(boolean isNextRegister) {
            this.isNextRegister = isNextRegister;
        }
    }
}
