/*
 * Marker interface, generic over content type, implemented by the success and failure result
 * classes here.
 */
package app.loader;

public interface Result2<Content> {
}
