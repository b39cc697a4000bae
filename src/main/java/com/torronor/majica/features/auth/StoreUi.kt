/*
 * Carries a store's data as a Parcelable so it can be passed through Android bundles or saved
 * state, converting to and from the domain Store. fromStore copies nineteen fields by name, while
 * toStore passes them back positionally and fills the Store slots that StoreUi has no field for
 * with fixed values. A Store round-tripped through StoreUi therefore keeps only those nineteen
 * fields.
 */
package com.torronor.majica.features.auth

import android.os.Parcelable
import com.torronor.majica.domain.model.Store
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so adding, removing or
 * reordering one changes what is written. toStore passes arguments by position, so its order must
 * follow Store's constructor rather than this one; businessGroupId, for example, goes third there.
 */
@Parcelize
data class StoreUi(
    val address: String,
    val businessCategory: Int,
    val groupId: Int,
    val iconPathH: String?,
    val iconPathM: String?,
    val index: Int,
    val isMyStore: Boolean,
    val markType: String?,
    val name: String,
    val nameKana: String?,
    val prefId: Int,
    val serialStoreId: Int,
    val shortName: String,
    val storeId: Int,
    val useLocalImage: Boolean,
    val zipcode: String,
    val businessGroupId: Int?,
    val favoriteFlg: Boolean?,
    val isSelected: Boolean
) : Parcelable {

    // The two doubles, the empty string and the null are fixed values for fields StoreUi does not carry.
    fun toStore(): Store = Store(
        address,
        businessCategory,
        businessGroupId,
        groupId,
        iconPathH,
        iconPathM,
        index,
        isMyStore,
        markType,
        name,
        nameKana,
        prefId,
        serialStoreId,
        shortName,
        storeId,
        useLocalImage,
        zipcode,
        favoriteFlg,
        0.0,
        0.0,
        "",
        null,
        isSelected
    )

    companion object {

        // Named arguments make this copy independent of declaration order, and nullable fields
        // such as favoriteFlg and businessGroupId are copied as they are, null included.
        fun fromStore(store: Store): StoreUi = StoreUi(
            address = store.address,
            businessCategory = store.businessCategory,
            groupId = store.groupId,
            iconPathH = store.iconPathH,
            iconPathM = store.iconPathM,
            index = store.index,
            isMyStore = store.isMyStore,
            markType = store.markType,
            name = store.name,
            nameKana = store.nameKana,
            prefId = store.prefId,
            serialStoreId = store.serialStoreId,
            shortName = store.shortName,
            storeId = store.storeId,
            useLocalImage = store.useLocalImage,
            zipcode = store.zipcode,
            businessGroupId = store.businessGroupId,
            favoriteFlg = store.favoriteFlg,
            isSelected = store.isSelected
        )

    }

}
