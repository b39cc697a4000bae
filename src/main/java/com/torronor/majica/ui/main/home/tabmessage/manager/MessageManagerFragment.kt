/*
 * Shows the selection screen for one message tab and forwards user actions to
 * MessageManagerViewModel. Observers push the title, the select-all label, the list, the selected
 * count and the delete result into the views. Row taps and the select-all and delete buttons call
 * back into the view model. When the view is destroyed, the fragment sets a
 * "request_result_reload_message" result.
 */
package com.torronor.majica.ui.main.home.tabmessage.manager

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import com.torronor.majica.R
import com.torronor.majica.databinding.MessageManagerBinding
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.parseCount
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.util.DialogUtil
import me.prilarel.common.util.ItemClickSupport
import me.prilarel.data.MessageTab
import me.prilarel.common.livedata.observeNonNull

/**
 * [MessageManagerFragment] manages multiple-selection mode for messages,
 * supporting both APP and ALNOVAN tabs with separate screen names and tracking.
 */
class MessageManagerFragment : BaseApiBindingFragment<MessageManagerViewModel, MessageManagerBinding>() {

    override val layoutResId = R.layout.fragment_message_manager
    private var adapter: MessageManagerAdapter? = null

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.titleLive.observeNonNull(viewLifecycleOwner) {
            vToolbar?.setTitle(it)
        }
        viewModel.allSelectedLive.observeNonNull(viewLifecycleOwner) { selected ->
            binding.tvSelectAll.setText(
                if (selected) R.string.text_button_unselect_all_msg
                else R.string.text_button_select_all_msg
            )
        }
        // An empty list hides the list and header without calling setItems, so the adapter keeps
        // its old items; the selected count below is still updated and shows 0.
        viewModel.messagesLive.observeNonNull(viewLifecycleOwner) { messages ->
            if (messages.isEmpty()) {
                binding.tvEmpty.show()
                binding.rvMessage.hide()
                binding.llHeader.hide()
            } else {
                adapter?.setItems(messages)

                binding.tvEmpty.hide()
                binding.rvMessage.show()
                binding.llHeader.show()
            }
            // Update count of selected items
            binding.tvCountMsgSelected.text = getString(
                R.string.text_title_count_item_msg_delete,
                messages.count { it.isSelected }
            )
        }
        // Shows a flash message with the number of deleted messages reported by the view model.
        viewModel.deletedCountLive.observeNonNull(viewLifecycleOwner) { count ->
            showFlashMsg("${getString(R.string.title_flash_msg_delete_msg_success, count)}")
        }
        // Feedback events reload the ALNOVAN messages from the current context.
        viewModel.feedbackEventLive.observeNonNull(viewLifecycleOwner) {
            viewModel.loadAlnovanMessages(context = requireContext())
        }
    }

    /**
     * Tabs other than APP and ALNOVAN report an empty screen name.
     */
    override val screenName: String get() {
        return when (viewModel.messageTab) {
            MessageTab.APP -> "message_app_list_edit"
            MessageTab.ALNOVAN -> "message_shop_list_edit"
            else -> ""
        }
    }

    override fun initView() {
        super.initView()
        adapter = MessageManagerAdapter()
        binding.rvMessage.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            this.adapter = this@MessageManagerFragment.adapter
        }
        // The adapter position is passed straight to toggleSelection, so it matches the view
        // model's list only while the adapter holds the same items from messagesLive.
        ItemClickSupport.addTo(binding.rvMessage).setOnItemClickListener { _, position, _ ->
            viewModel.toggleSelection(position)
        }
        binding.tvSelectAll.setDebouncedClick {
            viewModel.toggleSelectAll()
        }
        binding.tvDelete.setDebouncedClick {
            showDeleteConfirm()
        }
    }

    /**
     * Set on every view destruction, not only after a delete, and before super.onDestroyView.
     */
    override fun onDestroyView() {
        setFragmentResult("request_result_reload_message", bundleOf())
        super.onDestroyView()
    }

    private fun showDeleteConfirm() {
        // The selected count is read back from the header text with parseCount and compared as the
        // string "0", so this check depends on the format of text_title_count_item_msg_delete.
        val selected = binding.tvCountMsgSelected.text.toString().parseCount()
        if (selected != "0") {
            // Tracking is sent before the dialog opens, whether or not the user confirms; tabs
            // other than APP and ALNOVAN send an empty name.
            sendTrackingAA(
                when (viewModel.messageTab) {
                    MessageTab.APP -> "message_app_list_edit_conf"
                    MessageTab.ALNOVAN -> "message_shop_list_edit_conf"
                    else -> ""
                }
            )
            // Both the delete call and the popup style depend on whether the tab is ALNOVAN;
            // deletion happens only through the positive callback.
            DialogUtil.showCustomDialog(
                context = context,
                title = getString(R.string.title_dialog_message),
                message = getString(R.string.title_msg_popup_confirm_delete_msg, selected),
                positiveText = getString(R.string.btn_ok),
                positiveCallback = { viewModel.deleteSelectedMessages(viewModel.messageTab == MessageTab.ALNOVAN) },
                negativeText = getString(R.string.desc_cancel),
                asPopup = viewModel.messageTab == MessageTab.ALNOVAN

            )
        }
    }
}
