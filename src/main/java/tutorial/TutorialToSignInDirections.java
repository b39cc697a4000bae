/*
 * Sign-in directions from the tutorial fragment. NavController reads the action from getActionId
 * and the sign-in arguments from getArguments, and equality and hash depend only on args.
 */
package tutorial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SignInArgs;

import java.util.Objects;

/**
 * Directions from the tutorial to sign-in, carrying
 * SignInArgs under the key "args".
 */
public final class TutorialToSignInDirections implements NavDirections {
    @NonNull public final SignInArgs args;

    public TutorialToSignInDirections(@NonNull SignInArgs args) {
        this.args = args;
    }

    @Override
    public int getActionId() {
        // This must match an action declared from the tutorial fragment in the navigation graph.
        return R.id.action_tutorialFragment_to_signInFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination finds the SignInArgs by the key "args", so both sides must use the same
        // name.
        bundle.putParcelable("args", args);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof TutorialToSignInDirections
                && Objects.equals(args, ((TutorialToSignInDirections) other).args));
    }

    @Override
    public int hashCode() {
        // Assumes args is non-null as annotated, and matches equals because equal args hash alike.
        return args.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "TutorialToSignInDirections(args=" + args + ")";
    }
}
