/*
 * Declares three user events. ContinueClicked and DismissClicked carry no data and are used
 * through their shared INSTANCE. StoreSelected carries the chosen StoreUi and has no equals
 * override, so two such events compare by identity.
 */
package norrotro;

import com.torronor.majica.features.homepopup.update.followstores.StoreUi;

public interface NorroTroEvent {
    final class ContinueClicked implements norrotro.NorroTroEvent {
        public static final norrotro.NorroTroEvent.ContinueClicked INSTANCE = new norrotro.NorroTroEvent.ContinueClicked();
    }
    final class DismissClicked implements norrotro.NorroTroEvent {
        public static final norrotro.NorroTroEvent.DismissClicked INSTANCE = new norrotro.NorroTroEvent.DismissClicked();
    }
    final class StoreSelected implements norrotro.NorroTroEvent {
        public final StoreUi store;
        public StoreSelected(StoreUi storeUi) {
            // Throws at construction when storeUi is null, so store is never null afterwards.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeUi, "storeUi");
            this.store = storeUi;
        }
    }
}
