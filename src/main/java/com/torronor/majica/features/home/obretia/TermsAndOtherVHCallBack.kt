package com.torronor.majica.features.home.obretia

import com.torronor.majica.features.home.talbelia.SubCategoryItemUI

/** Told about a tap on a row of the terms and others list. */
fun interface TermsAndOtherVHCallBack {
    fun onItemClick(item: SubCategoryItemUI)
}
