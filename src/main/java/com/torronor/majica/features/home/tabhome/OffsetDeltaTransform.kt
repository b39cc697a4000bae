package com.torronor.majica.features.home.tabhome

/** Two-argument transform of setupEmptyLayoutMarginTop: the new value minus the captured offset. */
@Suppress("FunctionName")
internal class OffsetDeltaTransform(private val offset: Int) {
    /**
     * Ignores previous; the result is relative to the captured offset, so value 120 with offset 40
     * gives 80.
     */
    suspend operator fun invoke(previous: Int, value: Int): Int = value - offset
}
