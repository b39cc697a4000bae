package me.prilarel.common.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * Reads app resources outside of views, for the interactors and view models.
 */
class ResourceUtil(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
