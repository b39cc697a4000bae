package com.torronor.majica.ui.main.store.storedetail

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torronor.majica.ui.main.webview.WebViewFragment
import me.prilarel.domain.pojo.InfoStore

/**
 * The tabs of a store's detail: one web page per tab of the store (in their index order), titled
 * with the tab's name. getCachedItem gives the page fragment now alive at a position, if any.
 */
@Suppress("DEPRECATION")
class StoreDetailPagerAdapter(
    fragmentManager: FragmentManager,
    infoStore: InfoStore
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabs = infoStore.tab.sortedBy { it.index }

    private val pages = SparseArray<Fragment>()

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment =
        WebViewFragment.newInstance(url = tabs[position].linkUrl.orEmpty(), showToolBar = false)

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].name

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        pages.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pages.remove(position)
        super.destroyItem(container, position, item)
    }

    fun getCachedItem(position: Int): Fragment? = pages.get(position)
}
