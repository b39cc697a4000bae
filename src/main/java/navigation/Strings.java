package navigation;

/** String helpers of the navigation actions. */
public final class Strings {
    private Strings() {
    }

    /** The two parts, one after the other. */
    public static String join(String first, String second) {
        return first + second;
    }
}
