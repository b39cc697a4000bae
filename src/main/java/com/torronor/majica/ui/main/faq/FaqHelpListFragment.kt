/*
 * Shows two text entries, and each tap opens an in-app web page through appActivityNavigator. Each
 * page has a fixed address and a string resource for its title. No presenter call is made here.
 */
package com.torronor.majica.ui.main.faq

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.ui.base.fragment.BaseFragment

/**
 * FAQ Help List
 *
 * This screen is used to display list of option for faq
 */
class FaqHelpListFragment : BaseFragment<FaqHelpListPresenter>() {

    override val layoutResId = R.layout.fragment_faq_help_list

    override val screenName: String = "conf_faq"

    @BindView(R.id.tv_usage) lateinit var vTextUsage: TextView
    @BindView(R.id.tv_list) lateinit var vTextList: TextView

    override fun initView() {
        super.initView()
        // Listeners are set after super.initView() so the base setup runs first.
        vTextUsage.setDebouncedClickListener { openUsageDetail() }
        vTextList.setDebouncedClickListener { openFaqList() }
    }

    private fun openFaqList() {
        appActivityNavigator.openWebPage("https://web.store.example/p/webview/faq/faqlist.html", R.string.faq_list_title)
    }

    private fun openUsageDetail() {
        appActivityNavigator.openWebPage("https://web.store.example/p/webview/use/detail.html", R.string.faq_usage_title)
    }
}
