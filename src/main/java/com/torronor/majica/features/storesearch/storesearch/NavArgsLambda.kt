package com.torronor.majica.features.storesearch.storesearch

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * Supplies the fragment's arguments for navArgs(); fails when the fragment has none.
 */
internal class NavArgsLambda(private val fragment: Fragment): Function0<Bundle?> {
    /**
     * The result is never null even though the type allows it; missing arguments throw
     * IllegalStateException.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment " + fragment.toString() + " has null arguments")
}
