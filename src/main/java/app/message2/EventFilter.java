/*
 * Predicate over Message values: accepts returns true for events that should pass.
 */
package app.message2;

public interface EventFilter {
    boolean accepts(Message event);
}
