/*
 * Four screen states share this marker interface: Idle as one shared instance, Loading, Located
 * holding a Pair of Doubles, and Positioned holding an int index.
 */
package app.storesearch;

import kotlin.Pair;

public interface ChangeStoreState {

    final class Idle implements ChangeStoreState {
        public static final Idle INSTANCE = new Idle();
    }

    final class Loading implements ChangeStoreState {

        /**
         * Both Loading constructors leave this field null, so a Loading state never carries a
         * location.
         */
        public final Pair<Double, Double> location = null;

        public Loading() {
        }

        public Loading(Pair location, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    final class Located implements ChangeStoreState {

        public final Pair<Double, Double> location;

        /**
         * The no-argument form gives a Located whose location is null.
         */
        public Located() {
            this.location = null;
        }

        public Located(Pair<Double, Double> location) {
            this.location = location;
        }
    }

    final class Positioned implements ChangeStoreState {

        public final int index;
        public Positioned(int index) {
            this.index = index;
        }
    }
}
