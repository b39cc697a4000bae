package common;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * A navigation action whose arguments are built by toBundle; it is a NavDirections, so a
 * NavController runs it.
 */
public interface NavigationDirections extends NavDirections {
    Bundle toBundle();

    @Override
    default Bundle getArguments() {
        return toBundle();
    }
}
