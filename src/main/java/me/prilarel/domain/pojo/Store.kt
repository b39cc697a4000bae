/*
 * Describes one store with non-null defaults. Its coordinates are kept as strings and parsed into
 * a map LatLng on every read, and empty supplies an all-default instance.
 */
package me.prilarel.domain.pojo

import com.google.android.gms.maps.model.LatLng

data class Store(
    val index: Int = 0,
    val groupId: Int = 0,
    val storeId: Int = 0,
    val serialStoreId: Int = 0,
    val name: String = "",
    val shortName: String = "",
    val businessCategory: Int = 0,
    val markType: Int = 0,
    val distance: Int = 0,
    val shufooStoreId: Int = 0,
    val memberId: Int = 0,
    val isUseLocalImage: Boolean = false,
    val iconPathM: String = "",
    val iconPathH: String = "",
    val isMyStore: Boolean = false,
    val latitude: String = "",
    val longitude: String = "",
    val url: String = "",
    val favoriteFlg: Boolean = false,
    val flyer: StoreFlyer = StoreFlyer.empty
) {
    /**
     * Parsed anew on each access. An empty or unparseable string becomes 0.0, so latitude "abc"
     * and longitude "35.6" yield LatLng(0.0, 35.6).
     */
    val latLng: LatLng
        get() = LatLng(
            latitude.toDoubleOrNull() ?: 0.0,
            longitude.toDoubleOrNull() ?: 0.0
        )

    companion object {
        // Passes every argument by position in declaration order, so reordering the constructor
        // parameters would shift these values onto other fields.
        val empty: Store = Store(
            0,
            0,
            0,
            0,
            "",
            "",
            0,
            0,
            0,
            0,
            0,
            false,
            "",
            "",
            false,
            "",
            "",
            "",
            false,
            StoreFlyer.empty
        )
    }
}
