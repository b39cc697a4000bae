/*
 * Navigation contract for the integration flow. Callers pass the current fragment with an
 * IntegrateDestination to move forward, or only the fragment to go back with navigateUp.
 * Destinations come in two kinds. Home, exit and retry are singleton markers that carry no data.
 * The verify, confirm and complete steps are value classes that carry IntegrateArgs or message and
 * title text and compare by those fields.
 */
package app.integrate3;

import androidx.fragment.app.Fragment;

import com.torronor.majica.features.integrate.navigator.agrs.IntegrateArgs;

import kotlin.jvm.internal.Intrinsics;

public interface IntegrateNavigator {

    void navigateTo(Fragment fragment,
                    IntegrateDestination destination);

    void navigateUp(Fragment fragment);

    public interface IntegrateDestination {

        public static final class HomeDestination implements IntegrateDestination {
            /**
             * The marker classes here and below override no equals, so an instance equals only
             * itself; comparisons match only when callers use the shared constant rather than a
             * new instance.
             */
            public static final HomeDestination HomeDestination = new HomeDestination();
        }

        public static final class ExitDestination implements IntegrateDestination {
            public static final ExitDestination ExitDestination = new ExitDestination();
        }

        public static final class RetryDestination implements IntegrateDestination {
            public static final RetryDestination RetryDestination = new RetryDestination();
        }

        public final class IntegrateToVerify implements IntegrateDestination {

            public final IntegrateArgs args;

            /**
             * args is not null-checked here, but hashCode dereferences it, so it must be non-null.
             */
            public IntegrateToVerify(IntegrateArgs args) {
                super();
                this.args = args;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    return other instanceof IntegrateToVerify && Intrinsics.areEqual(args, ((IntegrateToVerify) other).args);
                } else return true;
            }

            @Override
            public int hashCode() { return this.args.hashCode(); }

            @Override
            public String toString() {return "IntegrateToVerify(args=" + args + ")"; }
        }

        public final class VerifyToConfirm implements IntegrateDestination {

            public final IntegrateArgs args;

            public VerifyToConfirm(IntegrateArgs args) {
                super();
                // Rejects null args up front through Kotlin's parameter check, which keeps the
                // later hashCode dereference valid.
                Intrinsics.checkNotNullParameter(args, "args");
                this.args = args;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    return other instanceof VerifyToConfirm && Intrinsics.areEqual(args, ((VerifyToConfirm) other).args);
                } else return true;
            }

            @Override
            public int hashCode() { return this.args.hashCode(); }

            @Override
            public String toString() { return "VerifyToConfirm(args=" + args + ")"; }
        }

        public final class ConfirmToComplete implements IntegrateDestination {

            public final String message;
            public final String screenTitle;

            public ConfirmToComplete(String message, String screenTitle) {
                super();
                this.message = message;
                this.screenTitle = screenTitle;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    // Equal only when both message and screenTitle match; the title is compared
                    // only after the message matches.
                    if (!(other instanceof ConfirmToComplete)) return false;
                    else {
                        if (!Intrinsics.areEqual(message, ((ConfirmToComplete) other).message))
                            return false;
                        else return Intrinsics.areEqual(screenTitle, ((ConfirmToComplete) other).screenTitle);
                    }
                } else return true;
            }

            @Override
            public int hashCode() {
                // Both strings must be non-null; for example, message "a" (hash 97) and title "b"
                // (hash 98) give 31*97+98 = 3105.
                int result = message.hashCode();
                result = 31 * result + this.screenTitle.hashCode();
                return result;
            }

            @Override
            public String toString() { return "ConfirmToComplete(message=" + message + ", screenTitle=" + screenTitle + ")"; }
        }
    }
}
