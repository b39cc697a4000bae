package com.torronor.majica.features.message.navigator

import androidx.fragment.app.Fragment

/**
 * Steps from a fragment to its parent fragment.
 */
internal object MessageContainerParentFragment : Function1<Fragment, Fragment?> {
    /**
     * Null when no parent fragment exists, as for a fragment hosted directly by its activity.
     */
    override fun invoke(frag: Fragment): Fragment? = frag.parentFragment

}
