package com.torronor.majica.ui.main.home.tabmessage.tab

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torronor.majica.ui.main.home.tabmessage.list.MessageListFragment
import me.prilarel.data.MessageTab

/**
 * The pages of MessageTabFragment, written from its caller: one MessageListFragment per
 * [MessageTab], in tab order. [selectPosition] reloads the list of the tab at that position.
 */
class MessageTabPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = mutableMapOf<Int, MessageListFragment>()

    override fun getCount(): Int = MessageTab.values().size

    override fun getItem(position: Int): Fragment =
        MessageListFragment.newInstance(MessageTab.fromPosition(position))

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The manager may hand back a restored page instead of calling getItem, so the pages are
        // kept from here.
        val fragment = super.instantiateItem(container, position)
        (fragment as? MessageListFragment)?.let { pages[position] = it }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = MessageTab.fromPosition(position).title

    fun selectPosition(position: Int) {
        pages[position]?.takeIf { it.isAdded }?.reloadMessages()
    }
}
