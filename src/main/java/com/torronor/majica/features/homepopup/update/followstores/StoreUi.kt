package com.torronor.majica.features.homepopup.update.followstores

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so stores can be kept in a saved NorroTroUiState. isOnlySelectedChanged
 * returns false for two identical stores, because isSelected must differ.
 */
@Parcelize
data class StoreUi(
    val storeId: Int,
    val businessGroupId: Int?,
    val businessCategory: Int,
    val name: String,
    val iconPathM: String?,
    val isUseImageLocal: Boolean,
    val isItemLoadMore: Boolean = false,
    val isSelected: Boolean = false,
    val isFavorite: Boolean = false,
) : Parcelable {
    /**
     * Returns true when [other] differs from this store in [isSelected]
     * while all other fields except [isFavorite] are equal.
     */
    fun isOnlySelectedChanged(other: StoreUi): Boolean =
        storeId == other.storeId &&
                businessGroupId == other.businessGroupId &&
                businessCategory == other.businessCategory &&
                name == other.name &&
                iconPathM == other.iconPathM &&
                isUseImageLocal == other.isUseImageLocal &&
                isItemLoadMore == other.isItemLoadMore &&
                isSelected != other.isSelected

    companion object {
        fun copyWithSelected(ui: StoreUi, isSelected: Boolean): StoreUi =
            ui.copy(isSelected = isSelected)
    }
}
