/*
 * Three store-change events: LoadStoreEvent and ResetEvent are stateless shared singletons, and
 * StoreUiEvent carries one StoreUi.
 */
package app.changestore;

import com.torronor.majica.features.home.store.changestore.StoreUi;

import kotlin.jvm.internal.Intrinsics;

public interface ChangeStoreEvent {

    public static final class LoadStoreEvent implements ChangeStoreEvent {
        public static final LoadStoreEvent INSTANCE = new LoadStoreEvent();
    }

    public static final class StoreUiEvent implements ChangeStoreEvent {
        public final StoreUi storeUi;

        public StoreUiEvent(StoreUi storeUi) {
            // A null storeUi is rejected at construction, so the public field can be read without
            // a null check.
            Intrinsics.checkNotNullParameter(storeUi, "storeUi");
            this.storeUi = storeUi;
        }
    }

    public static final class ResetEvent implements ChangeStoreEvent {
        public static final ResetEvent INSTANCE = new ResetEvent();
    }
}
