/*
 * Holds two optional menu lists; GlobalMenu entries carry a cameraConsentOffLink beyond the
 * menuId, menuName and pathOrLink shared with Menu.
 */
package com.torronor.majica.domain.model.home

/**
 * Both lists default to null, so an absent list stays distinct from an empty one.
 */
data class EC(
    val globalMenu: List<GlobalMenu>? = null,
    val menuList: List<Menu>? = null
) {
    data class GlobalMenu(
        val cameraConsentOffLink: String? = null,
        val menuId: String? = null,
        val menuName: String? = null,
        val pathOrLink: String? = null
    )

    data class Menu(
        val menuId: String? = null,
        val menuName: String? = null,
        val pathOrLink: String? = null
    )
}
