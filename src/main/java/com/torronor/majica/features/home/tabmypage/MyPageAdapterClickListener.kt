/*
 * A menu click handler that launches the fragment's suspending menuItemClickAction in the view
 * lifecycle scope. That work is therefore cancelled when the view is destroyed.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** TabMyPageFragment.myPageAdapter 의 onMenuItemCLick 참조. */
internal class MyPageAdapterClickListener(private val fragment: TabMyPageFragment) : (MyPageUiItem.Menu) -> Unit {
    override fun invoke(item: MyPageUiItem.Menu) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.menuItemClickAction(item) }
    }
}
