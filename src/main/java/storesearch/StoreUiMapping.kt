package storesearch

import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.storesearch.changestore.StoreUi

/** One store as a row of the change-store list: its short name, icon and category. */
fun toStoreUi(store: Store): StoreUi =
    StoreUi.Item(
        storeId = store.storeId,
        businessGroupId = store.businessGroupId,
        businessCategory = store.businessCategory,
        name = store.shortName,
        iconPathM = store.iconPathM,
        isUseImageLocal = store.useLocalImage,
    )
