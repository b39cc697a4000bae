package com.torronor.majica.datalocal2.utils

import com.google.gson.reflect.TypeToken

/// Use this with Gson
class ArrayListTypeToken : TypeToken<ArrayList<Any?>?>()
