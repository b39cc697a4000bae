package deeplink;

import androidx.fragment.app.Fragment;

import host.HostActivity;

public interface Scope2 {
    /**
     * Two scopes over the same fragment compare equal; hashCode dereferences fragment, so a null
     * fragment throws when hashed.
     */
    final class FragmentScope implements Scope2 {
        public final Fragment fragment;

        @Override
        public final boolean equals(Object o) {
            return (o instanceof FragmentScope) && kotlin.jvm.internal.Intrinsics.areEqual(this.fragment, ((FragmentScope) o).fragment);
        }

        @Override
        public final String toString() {
            return "FragmentScope(fragment=" + fragment + ")";
        }

        public FragmentScope(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final int hashCode() {
            return this.fragment.hashCode();
        }
    }

    /**
     * Compares only the wrapped activity and is never equal to a FragmentScope; activity must be
     * non-null when hashed.
     */
    final class ActivityScope implements Scope2 {
        public final HostActivity activity;

        @Override
        public final boolean equals(Object o) {
            return (o instanceof ActivityScope) && kotlin.jvm.internal.Intrinsics.areEqual(this.activity, ((ActivityScope) o).activity);
        }

        public ActivityScope(HostActivity activity) {
            this.activity = activity;
        }

        @Override
        public final int hashCode() {
            return this.activity.hashCode();
        }

        @Override
        public final String toString() {
            return "ActivityScope(activity=" + activity + ")";
        }
    }
}
