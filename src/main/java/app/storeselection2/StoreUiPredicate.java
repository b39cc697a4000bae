/*
 * Predicate that accepts a StoreUi whose store id equals the target's. With kind 0 the target is
 * itself a StoreUi; any other kind treats it as a BusinessGroupStoreItem.StoreItem and uses the id
 * of its StoreUi. An argument that is not a StoreUi fails the cast.
 */
package app.storeselection2;

import com.torronor.majica.features.auth.StoreUi;
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem;

import java.util.function.Predicate;

public final class StoreUiPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public StoreUiPredicate(Object item, int kind) {
        this.kind = kind;
        this.target = item;
    }

    @Override
    public final boolean test(Object arg1) {
        switch (this.kind) {
            case 0:
                StoreUi storeUi = (StoreUi) this.target;
                StoreUi ui = (StoreUi) arg1;

                return ui.getStoreId() == storeUi.getStoreId() ? true : false;
            default:
                BusinessGroupStoreItem.StoreItem item = (BusinessGroupStoreItem.StoreItem) this.target;
                StoreUi ui2 = (StoreUi) arg1;

                return ui2.getStoreId() == item.getStoreUi().getStoreId();
        }
    }
}
