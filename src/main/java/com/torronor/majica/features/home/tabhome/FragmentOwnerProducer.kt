package com.torronor.majica.features.home.tabhome

import androidx.fragment.app.Fragment

/** Owner producer of the viewModels delegate: returns the fragment itself. */
@Suppress("FunctionName")
class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * The owner is the fragment itself, so the ViewModel is scoped to this fragment.
     */
    override operator fun invoke(): Fragment = fragment
}
