/*
 * Plain value holder describing a store and its flags. Every field has a default, so an instance
 * can be built with no arguments.
 */
package me.prilarel.domain.pojo

data class InfoStore(
        val businessCategory: Int = 0,
        val groupId: Int = 0,
        val isMyStoreAddFlg: Boolean = false,
        val isMyStoreDeleteFlg: Boolean = false,
        val isMyStoreFlg: Boolean = false,
        val name: String? = null,
        val serialStoreId: Int = 0,
        val shortName: String? = null,
        val storeId: Int = 0,
        val tab: List<TabEntity> = listOf(),
        val isUseLocalImage: Boolean = false,
        val iconPathM: String? = null,
        val iconPathH: String? = null
)
