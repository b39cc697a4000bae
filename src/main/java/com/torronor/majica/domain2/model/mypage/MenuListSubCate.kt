/*
 * Holds a non-null subcategory list, unlike MenuList's nullable one.
 */
package com.torronor.majica.domain2.model.mypage

data class MenuListSubCate(
    val menuList: List<SubCategory>
)
