/*
 * Pairs a category name and index with subcategories that may be null.
 */
package com.torronor.majica.domain2.model.mypage

data class MenuList(
    val catergoryName: String,
    val index:Int,
    val subCatergory: List<SubCategory>?
)
