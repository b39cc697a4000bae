/*
 * Holds one menu entry; only isSwitchOn (false) and statusSecurity (null) have defaults.
 */
package com.torronor.majica.domain2.model.mypage

data class SubCategory(
     val menuId: String,
     val menuName: String,
     val iconPath: String,
    val pathOrLink: String,
    val isVisible: Boolean,
    val isSwitchOn: Boolean = false,
    val statusSecurity: Int? = null,
    val index: Int
)
