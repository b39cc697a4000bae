/*
 * TypeToken for Any, so Gson reads JSON into its default maps, lists and doubles.
 */
package com.torronor.majica.popinfo.sdk.util

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
