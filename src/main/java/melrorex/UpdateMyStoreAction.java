/*
 * Defines the actions for the update-my-store popup: a click carrying a StoreUi that is
 * null-checked at construction, and one shared Dismissed instance.
 */
package melrorex;

import com.torronor.majica.features.homepopup.update.followstores.StoreUi;

import kotlin.jvm.internal.Intrinsics;

public interface UpdateMyStoreAction {

    final class StoreClicked implements UpdateMyStoreAction {
        public final StoreUi storeUi;

        public StoreClicked(StoreUi storeUi) {
            Intrinsics.checkNotNullParameter(storeUi, "storeUi");
            this.storeUi = storeUi;
        }
    }

    final class Dismissed implements UpdateMyStoreAction {
        public static final UpdateMyStoreAction.Dismissed instance = new UpdateMyStoreAction.Dismissed();

    }
}
