package com.torronor.majica.features.maintenance.payment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Supplies the fragment's arguments, failing when they are null. */
private class NavArgsLambda(private val fragment: Fragment) : () -> Bundle {
    /**
     * Reads arguments on every call, so a null at call time throws.
     */
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
