/*
 * Maps a domain Store to the StoreUi that the follow-stores screen shows, copying the ids and icon
 * fields unchanged.
 */
package norrotro

import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.homepopup.update.followstores.StoreUi

/**
 * A missing shortName becomes an empty name, and a null favoriteFlg counts as not favourite, so
 * StoreUi gets no nulls there.
 */
fun Store.toStoreUi(): StoreUi =
    StoreUi(
        storeId = storeId,
        businessGroupId = businessGroupId,
        businessCategory = businessCategory,
        name = shortName ?: "",
        iconPathM = iconPathM,
        isUseImageLocal = useLocalImage,
        isFavorite = favoriteFlg == true,
    )
