package app.text;

/**
 * The one helper FlingScroller's viscous-fluid curve calls: (a - b) * scale + offset.
 */
public final class Strings {
    private Strings() {
    }

    public static float interpolate(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }
}
