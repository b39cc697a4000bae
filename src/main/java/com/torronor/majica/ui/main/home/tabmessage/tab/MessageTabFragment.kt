package com.torronor.majica.ui.main.home.tabmessage.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import com.torronor.majica.R
import com.torronor.majica.databinding.MessageTabBinding
import com.torronor.majica.extension.hideView
import com.torronor.majica.extension.mainActivityOrNull
import com.torronor.majica.extension.setDebounceClick
import com.torronor.majica.extension.setTextColorTab
import com.torronor.majica.extension.showView
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.google.android.material.tabs.TabLayout
import me.prilarel.data.MessageTab
import me.prilarel.common.livedata.observeNonNull

class MessageTabFragment : BaseApiBindingFragment<MessageTabViewModel, MessageTabBinding>() {

    override val screenName: String = ""

    override val layoutResId: Int = R.layout.fragment_message_tab
    private var currentTab = MessageTab.ALNOVAN.position
    private var pagerAdapter: MessageTabPagerAdapter? = null

    private fun refreshMainBadge() {
        mainActivityOrNull(activity ?: return)?.refreshHomeBadge()
    }

    private fun updateTabNmarks() {
        if (!isAdded) return
        context?.let { ctx ->
            val tabAt0 = binding.tabLayout.getTabAt(0)
            val vTabNmarkMsg0 = tabAt0?.customView?.findViewById<View>(R.id.v_tab_nmark)
            if (viewModel.shouldShowBadge(ctx) && currentTab != 0) {
                vTabNmarkMsg0?.let { showView(it) }
            } else {
                vTabNmarkMsg0?.let { hideView(it) }
                val count = AlnovanUtils.countUnreadMessages(requireContext())
                viewModel.saveNmarksAlnovan(count)
            }
            val tabAt1 = binding.tabLayout.getTabAt(1)
            val vTabNmarkMsg1 = tabAt1?.customView?.findViewById<View>(R.id.v_tab_nmark)
            if (currentTab == 1) {
                vTabNmarkMsg1?.let { hideView(it) }
                viewModel.deleteNmarks()
            }
            refreshMainBadge()
        }
    }

    override fun bindViewModel() {
        updateTabNmarks()
        super.bindViewModel()
        viewModel.alnovanBadge.observeNonNull(viewLifecycleOwner) {
            currentTab = it
            pagerAdapter?.selectPosition(it)
            updateTabNmarks()
        }
        viewModel.nmarks2.observeNonNull(viewLifecycleOwner) {
            it?.forEach { nmark ->
                // Mark the app tab only while the Alnovan tab is shown
                if (nmark.label == MessageTab.APP.label &&
                    currentTab == MessageTab.ALNOVAN.position
                ) {
                    binding.tabLayout.getTabAt(MessageTab.positionForLabel(nmark.label))
                        ?.customView
                        ?.findViewById<View>(R.id.v_tab_nmark)?.let { vMsgNmark ->
                            if ((nmark.value ?: 0) > 0) showView(vMsgNmark)
                        }
                }
            }
            updateTabNmarks()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentTab = MessageTab.ALNOVAN.position
        viewModel.setAlnovanBadge(currentTab)
        viewModel.reloadNmarks()
    }

    override fun initView() {
        super.initView()
        if (pagerAdapter == null) {
            pagerAdapter = MessageTabPagerAdapter(childFragmentManager)
        }

        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        for (tabIndex in 0 until binding.tabLayout.tabCount) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.layout_custom_tab_message, null)
            binding.tabLayout.getTabAt(tabIndex)?.customView = view

            val tvTitle = view.findViewById<TextView>(R.id.tv_tab_title)
            tvTitle.text = MessageTab

.fromPosition(tabIndex).title
        }

        // Highlight the title of the initially selected tab
        val tab =
            binding.tabLayout.getTabAt(MessageTab.ALNOVAN.position)?.customView?.findViewById<TextView>(
                R.id.tv_tab_title
            )
        tab?.setTextColorTab(R.color.colorPrimary)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)?.let {
                    it.setTextColorTab(R.color.colorPrimary)
                }
                viewModel.setAlnovanBadge(tab?.position ?: MessageTab.ALNOVAN.position)
                currentTab = tab?.position ?: MessageTab.ALNOVAN.position
                viewModel.onTabChanged(currentTab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Do nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)?.let {
                    it.setTextColorTab(R.color.common_text_hint)
                }
            }
        })

        binding.tvMessageManager.setDebounceClick {
            val messageTab = MessageTab.fromPosition(viewModel.alnovanBadge.value)
            appActivityNavigator.openMessageManager(messageTab)
        }

        setFragmentResultListener("request_result_reload_message") { _, _ ->
            pagerAdapter?.let {
                viewModel.alnovanBadge.value?.let { pos -> it.selectPosition(pos) } ?: return@setFragmentResultListener
            }
            updateTabNmarks()
        }

        childFragmentManager.setFragmentResultListener(
            "request_result_should_update_nmark", viewLifecycleOwner
        ) { _, _ ->
            updateTabNmarks()
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let { mainActivityOrNull(it)?.setHomeAndAlnovanState(false, alnovan = true) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { mainActivityOrNull(it)?.setHomeAndAlnovanState(true, alnovan = true) }
    }
}
