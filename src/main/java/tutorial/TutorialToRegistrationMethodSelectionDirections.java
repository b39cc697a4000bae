/*
 * A Navigation Component action from the tutorial fragment: NavController takes the action from
 * getActionId and the destination's arguments from getArguments. Instances compare and hash by
 * args alone, so two directions built from equal args are interchangeable.
 */
package tutorial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs;

import java.util.Objects;

/**
 * Directions from the tutorial to registration method selection, carrying
 * RegistrationMethodSelectionArgs under the key "args".
 */
public final class TutorialToRegistrationMethodSelectionDirections implements NavDirections {
    @NonNull public final RegistrationMethodSelectionArgs args;

    public TutorialToRegistrationMethodSelectionDirections(@NonNull RegistrationMethodSelectionArgs args) {
        this.args = args;
    }

    @Override
    public int getActionId() {
        // This must name an action declared from the tutorial fragment in the navigation graph, or
        // NavController rejects the navigation.
        return R.id.action_tutorialFragment_to_registrationMethodSelectionFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing one returned bundle does not affect
        // later calls.
        Bundle bundle = new Bundle();
        // The key "args" must match the argument name the destination reads.
        bundle.putParcelable("args", args);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof TutorialToRegistrationMethodSelectionDirections
                && Objects.equals(args, ((TutorialToRegistrationMethodSelectionDirections) other).args));
    }

    @Override
    public int hashCode() {
        // This relies on args being non-null as annotated. It stays consistent with equals, since
        // equal args give equal hashes.
        return args.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "TutorialToRegistrationMethodSelectionDirections(args=" + args + ")";
    }
}
