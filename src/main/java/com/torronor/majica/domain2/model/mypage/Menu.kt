/*
 * Wraps a non-null list of menu categories; that list may be empty.
 */
package com.torronor.majica.domain2.model.mypage

data class Menu(
    val menuList: List<MenuList>
)
