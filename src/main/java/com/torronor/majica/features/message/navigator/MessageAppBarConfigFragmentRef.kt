/*
 * Wraps a fragment so that each call resolves its message container fragment through
 * requireMessageContainerFragment.
 */
package com.torronor.majica.features.message.navigator

import androidx.fragment.app.Fragment
import com.torronor.majica.features.message.MessageContainerFragment

/**
 * Bound reference to [requireMessageContainerFragment] on [fragment].
 */
class MessageAppBarConfigFragmentRef(
    private val fragment: Fragment
) : () -> MessageContainerFragment {
    override fun invoke(): MessageContainerFragment {
        // Resolved on every call and never cached.
        return fragment.requireMessageContainerFragment()
    }
}
