/*
 * Hosts one message tab's list. It builds the adapter with a load-more callback, pushes each
 * non-empty result from the view model into the adapter, and turns load events into
 * loadDeleteMessageList calls using the current pageIndex. The first page waits for an
 * AlnovanUtils data sync before loading, and for the Alnovan tab, resume and reload also start a
 * sync and save the access time. pageIndex is shared state: load-more and reloadMessages write it,
 * and loadMessages reads it. After each result, the fragment posts a result to its parent, and
 * after each load event it refreshes the home badge.
 */
package com.torronor.majica.ui.main.home.tabmessage.list

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.App
import com.torronor.majica.R
import com.torronor.majica.databinding.MessageListBinding
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import com.torronor.majica.extension.getMainActivity
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import me.prilarel.common.util.ItemClickSupport
import me.prilarel.data.MessageTab
import timber.log.Timber
import me.prilarel.common.livedata.observeNonNull

class MessageListFragment : BaseApiBindingFragment<MessageListViewModel, MessageListBinding>() {

    companion object {
        /**
         * The tab goes into the arguments bundle instead of a constructor parameter, because
         * arguments survive when the system recreates the fragment.
         */
        fun newInstance(messageTab: MessageTab): MessageListFragment {
            val fragment = MessageListFragment()
            fragment.arguments = bundleOf("key_message_tab" to messageTab)
            return fragment
        }
    }

    override val layoutResId: Int
        get() = R.layout.fragment_message_list

    override val screenName: String
        get() = when (viewModel.messageTab) {
            MessageTab.APP -> "message_app_list"
            MessageTab.ALNOVAN -> "message_shop_list"
            else -> ""
        }

    private var adapter: MessageListAdapter? = null
    /**
     * Starts at 0, so the first load event takes the sync-first path. It is nullable because the
     * load-more callback may pass null.
     */
    private var pageIndex: Int? = 0

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.messageInfoLiveData.observeNonNull(viewLifecycleOwner) {
            // A null or empty list hides the RecyclerView and shows the empty text, and the
            // adapter keeps its old items.
            if (it.messages.isNullOrEmpty()) {
                binding.rvMessage.hide()
                binding.tvEmpty.show()
            } else {
                adapter?.setPagination(it.pagination)
                adapter?.setItems(it.messages)
                adapter?.setPaginationAlnovan(it.paginationAlnovan)
                binding.rvMessage.show()
                binding.tvEmpty.hide()
            }
            // The result is posted for empty and non-empty data alike.
            setFragmentResult("request_result_should_update_nmark", bundleOf())
        }
        viewModel.refreshEventLiveData.observeNonNull(viewLifecycleOwner) {
            binding.rvMessage.layoutManager?.scrollToPosition(0)
        }
        viewModel.loadEventLiveData.observeNonNull(viewLifecycleOwner) {
            // The first page syncs Alnovan data before loading
            if (pageIndex != null && pageIndex == 0) {
                AlnovanUtils.updateDataAlnovan(App.instance.applicationContext) {
                    Timber.d("Alnovan Sync Data getAlnovanMessagesLiveEvent -> Sync")
                    loadMessages()
                }
            } else {
                Timber.d("Alnovan Sync Data getAlnovanMessagesLiveEvent -> fetch")
                loadMessages()
            }
            // This runs right away rather than inside the sync callback, so the badge may refresh
            // before the load has started.
            activity?.getMainActivity()?.refreshHomeBadge()
        }
    }

    override fun initView() {
        super.initView()
        // Only the Alnovan tab records the page index from load-more; other tabs refresh without
        // one and leave pageIndex unchanged.
        adapter = MessageListAdapter(messageTab = viewModel.messageTab, onLoadMore = {
            if (viewModel.messageTab == MessageTab.ALNOVAN) {
                // The value is the footer's position argument, which can be null, and storing it
                // makes later load events use it too.
                pageIndex = it
                viewModel.refreshMessages(false, firstLoad = it)
            } else {
                viewModel.refreshMessages(false)
            }
        })
        binding.rvMessage.adapter = adapter
        ItemClickSupport.addTo(binding.rvMessage)
            .setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                    appActivityNavigator.openMessageDetail(
                        adapter?.getItem(position) ?: return,
                        viewModel.messageTab
                    )
                }
            })
    }

    override fun onDestroy() {
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    private fun loadMessages() {
        // pageIndex is passed as it is, including null.
        viewModel.loadDeleteMessageList(pageIndex)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.messageTab == MessageTab.ALNOVAN) {
            // This sync takes no callback, so nothing waits for it before the access time is
            // saved.
            context?.let { AlnovanUtils.updateDataAlnovan(it) }
            viewModel.saveAccessTime()
        }
    }

    fun reloadMessages() {
        if (viewModel.messageTab == MessageTab.ALNOVAN) {
            context?.let {
                AlnovanUtils.updateDataAlnovan(it, lifecycle) {
                    // The callback can arrive after the fragment stops being active, and this
                    // check keeps it from changing state at that point.
                    if (!isFragmentActive) return@updateDataAlnovan

                    // Reset to 0 so the next load event takes the sync-first path again.
                    pageIndex = 0
                    viewModel.refreshMessages(true, firstLoad = pageIndex)
                    activity?.getMainActivity()?.refreshHomeBadge()
                }
            }
            viewModel.saveAccessTime()
        } else {
            // Other tabs refresh from page 0 at once, with no sync and no saved access time.
            viewModel.refreshMessages(true, firstLoad = 0)
        }
    }
}
