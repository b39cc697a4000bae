package navigation;

import androidx.navigation.NavDirections;

/** A navigation action of the app: a NavDirections with its action id and arguments. */
public interface NavAction extends NavDirections {
}
