/*
 * Moshi-mapped category entry with a name, an index and nested subcategories; absent fields stay
 * null.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class LowerResponse(

    @f_2(name = "catergory_name")
	val catergoryName: String? = null,

    @f_2(name = "index")
	val index: Int? = null,

    @f_2(name = "sub_catergory")
	val subCatergory: List<SubCatergoryResponse?>? = null
)
