/*
 * Navigation contract for the message screens. Implementations pop the back stack, find a
 * fragment's NavController, and navigate by an Action, which is either a move to message detail
 * carrying its args, a home action or a back action.
 */
package app.message.navigator;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.torronor.majica.features.message.navigator.args.MessageDetailArgs;

import kotlin.jvm.internal.Intrinsics;

public interface MessageNavigator {
    void popBackStack(Fragment fragment);
    NavController findNavController(Fragment fragment);
    void navigate(Fragment fragment, Action action);
    interface Action {
        final class MessageToDetail implements Action {
            public final MessageDetailArgs args;

            public MessageToDetail(MessageDetailArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof MessageToDetail)) return false;
                // Compares args with Intrinsics.areEqual, so two actions with null args are equal.
                return Intrinsics.areEqual(this.args, ((MessageToDetail) obj).args);
            }

            @Override
            public final int hashCode() {
                return this.args.hashCode();
            }

            @Override
            public final String toString() {
                return "MessageToDetail(arg=" + this.args + ")";
            }
        }
        final class HomeAction implements Action {
            /**
             * There is no equals override, so equality is identity and this shared instance
             * matches only itself.
             */
            public static final HomeAction instance = new HomeAction();
        }
        final class BackAction implements Action {
            /**
             * Same pattern as HomeAction: one shared instance, compared by identity.
             */
            public static final BackAction instance = new BackAction();
        }
    }
}
