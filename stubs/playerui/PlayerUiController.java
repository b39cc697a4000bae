// Stand-in for the fade helper of the android-youtube-player custom-ui library, which is not served
// here: it fades the player's controls in and out, and does nothing once disabled.
package playerui;

public final class PlayerUiController {

    /** When true the controls stay as they are and are never faded. */
    public boolean disabled;
}
