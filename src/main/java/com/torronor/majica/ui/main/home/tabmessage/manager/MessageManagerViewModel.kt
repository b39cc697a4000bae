package com.torronor.majica.ui.main.home.tabmessage.manager

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.common.util.DateFormatter
import me.prilarel.data.MessageTab
import me.prilarel.data.remote.params.MessageParams
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.pojo.MessageInfo
import me.prilarel.common.livedata.observeNonNull
import me.prilarel.common.livedata.emit
import core.livedata.event.SingleLiveEvent

class MessageManagerViewModel(val interactor: MessageInteractor) : BaseApiViewModel() {

    private val title = MutableLiveData<String>()
    val titleLive: LiveData<String> = title

    val messageTab: MessageTab
        get() {
            return (arguments.getSerializable("key_message_tab") as? MessageTab)
                ?: MessageTab.ALNOVAN
        }

    private val messages = MutableLiveData<List<MessageInfo>>()
    val messagesLive: LiveData<List<MessageInfo>> = messages

    private val allSelected = MutableLiveData<Boolean>()
    val allSelectedLive: LiveData<Boolean> = allSelected

    private val deletedCount = SingleLiveEvent<Int>()
    val deletedCountLive: LiveData<Int> = deletedCount

    private val feedbackEvent = SingleLiveEvent<Any>()
    val feedbackEventLive: LiveData<Any> = feedbackEvent

    fun toggleSelectAll() {
        val newValue = allSelected.value != true
        allSelected.value = newValue
        messages.value?.let {
            it.forEach { item -> item.isSelected = newValue }
            messages.value = it
        }
    }

    fun toggleSelection(position: Int) {
        val items = messages.value ?: emptyList()
        items.getOrNull(position)?.let { it.isSelected = !it.isSelected }
        allSelected.value = items.all { it.isSelected }
        messages.value = items
    }

    private fun fetchMessages(): Boolean {
        return callApi(
            singleApi = interactor.getMessages(MessageParams(allMessageFlg = true)),
            onValueSuccess = {
                val deletedMsgFsh = interactor.deleteMessageAlnovan
                messages.value = it.result.messages?.filter { msg ->
                    !deletedMsgFsh.contains(msg.messageId)
                } ?: emptyList()
            }
        )
    }

    fun loadAlnovanMessages(context: Context) {
        val items = AlnovanUtils.getPagedMessages(
            context, interactor.deleteMessageAlnovan
        )
        // Show at most 100 messages
        messages.value = items.take(100).map {
            it.copy(receivedDateTime = DateFormatter.millisToDateString(it.receivedDateTime))
        }
    }

    fun deleteSelectedMessages(alnovan: Boolean? = false) {
        val items = messages.value?.filter { it.isSelected } ?: emptyList()
        val ids = items.map { it.messageId ?: 0 }
        if (alnovan == true) {
            showLoading()
            interactor.saveDeleteMessageAlnovan(ids)
            deletedCount.value = ids.size
            // Do not fetch new, update directly
            messages.value = messages.value?.filter { !it.isSelected }
            hideLoading()
        } else {
            callAnotherApi(
                singleApi = interactor.deleteMessage(ids),
                onValueSuccess = {
                    deletedCount.value = ids.size
                    // Do not fetch new, update directly
                    messages.value = messages.value?.filter { !it.isSelected }
                }
            )
        }
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        if (title.value == null) title.value = messageTab.title
        if (messages.value == null) {
            if (messageTab == MessageTab.ALNOVAN) {
                feedbackEvent.emit()

            } else {
                fetchMessages()
            }
        }
    }
}
