package com.torronor.majica.features.message.navigator

import com.torronor.majica.features.message.MessageContainerFragment

/**
 * Matches values that are a [MessageContainerFragment].
 */
object MessageContainerFilter : Function1<Any?, Boolean> {
    /**
     * Accepts null and values of any type; null never matches.
     */
    override fun invoke(item: Any?): Boolean = item is MessageContainerFragment

}
