package changestore

import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.home.store.changestore.StoreUi

/**
 * The change-store row of a followed store: its short name, or "" when it has none; nothing is
 * selected and no row is a load-more row yet.
 */
fun Store.toStoreUi(): StoreUi =
    StoreUi(
        storeId = storeId,
        businessGroupId = businessGroupId,
        businessCategory = businessCategory,
        name = shortName ?: "",
        iconPathM = iconPathM,
        isUseImageLocal = useLocalImage,
        isItemLoadMore = false,
        isSelected = false,
    )
