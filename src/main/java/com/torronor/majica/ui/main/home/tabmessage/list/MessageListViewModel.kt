/*
 * Holds the message list for one tab and fills it from one of two sources. Tabs other than ALNOVAN
 * go through refreshMessages to loadMessages, which calls the API and either replaces the held
 * MessageInformation on reload or appends the next page to it. For ALNOVAN, refreshMessages only
 * records a reference id and emits refresh and load events, and loadDeleteMessageList then builds
 * the list synchronously from AlnovanUtils. Both paths write messageInfoData, and its current
 * value supplies the paging parameters for the next API call.
 */
package com.torronor.majica.ui.main.home.tabmessage.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.App
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.common.livedata.emit
import me.prilarel.common.util.DateFormatter
import me.prilarel.data.MessageTab
import me.prilarel.data.remote.params.MessageParams
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.pojo.MessageInfo
import me.prilarel.domain.pojo.MessageInformation
import core.livedata.event.SingleLiveEvent

class MessageListViewModel(val messageInteractor: MessageInteractor) : BaseApiViewModel() {

    private val messageInfoData = MutableLiveData<MessageInformation>()
    val messageInfoLiveData: LiveData<MessageInformation> = messageInfoData

    private val refreshEvent = SingleLiveEvent<Any?>()
    val refreshEventLiveData: LiveData<Any?> = refreshEvent
    private val loadEvent = SingleLiveEvent<Any?>()
    val loadEventLiveData: LiveData<Any?> = loadEvent

    /**
     * Reference message id shared by refreshMessages and loadDeleteMessageList; below 1 it means
     * no reference, and then every item counts toward the 30-item stop.
     */
    private var referenceMessageId = 0

    /**
     * Read from the arguments on each access; a missing or non-MessageTab value falls back to
     * ALNOVAN.
     */
    val messageTab: MessageTab
        get() = (arguments.getSerializable("key_message_tab") as? MessageTab)
            ?: MessageTab.ALNOVAN

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Loads automatically only for ALNOVAN and only while no data is held, so a recreated view
        // keeps the current list instead of reloading it.
        if (messageInfoData.value == null && messageTab == MessageTab.ALNOVAN) {
            refreshMessages(true)
        }
    }

    private fun loadMessages(isReload: Boolean) {
        // takeIf drops a next page of 0 or below, so the request falls back to page 1; for example
        // next = 3 gives page 3 and next = 0 gives page 1.
        val nextPage = messageInfoData.value?.pagination?.next?.takeIf { it > 0 }
        // On reload all three values reset (page 1, null reference date, lastMessageId 0);
        // otherwise they come from the held data, with lastMessageId taken from the first held
        // message.
        val messageParams = MessageParams(
            nextPage.takeIf { isReload.not() } ?: 1,
            messageInfoData.value?.referenceDateTime.takeIf { isReload.not() },
            lastMessageId = messageInfoData.value?.messages?.firstOrNull()?.messageId.takeIf { isReload.not() }
                ?: 0,
        )
        callApi(messageInteractor.getMessages(messageParams), onValueSuccess = { messageInfoResult ->
            if (isReload) {
                messageInfoData.value = messageInfoResult.result
                refreshEvent.emit()
            } else {
                // Old messages stay first and the new page follows; the rest of the result,
                // including pagination, replaces the held values through copy, so the next call
                // pages on from the new result.
                val oldList = ArrayList<MessageInfo>().apply {
                    messageInfoData.value?.messages.orEmpty().also {
                        addAll(it)
                    }
                    messageInfoResult.result.messages.orEmpty().also {
                        addAll(it)
                    }
                }
                messageInfoData.value = messageInfoResult.result.copy(messages = oldList)
            }
        })
    }

    /**
     * Runs synchronously between showLoading and hideLoading; a null referenceId keeps the
     * previous reference, while the default 0 clears it.
     */
    fun loadDeleteMessageList(referenceId: Int? = 0) {
        val context = App.instance.applicationContext

        showLoading()
        referenceId?.also {
            referenceMessageId = referenceId
        }

        val messages = AlnovanUtils.getPagedMessages(
            context, messageInteractor.deleteMessageAlnovan
        )

        var count = 0
        val outList = mutableListOf<MessageInfo>().apply {
            for (item in messages) {
                // Each kept item is a copy with receivedDateTime turned from millis into a date
                // string.
                val copyItem = item.copy(receivedDateTime = DateFormatter.millisToDateString(item.receivedDateTime))

                // count tracks consecutive items below the reference, with a null id read as 0;
                // for example, with reference 50 and ids 60, 55, 40 the count goes 0, 0, 1, and
                // the loop stops after 30 such items in a row or 100 kept items.
                count = if (referenceMessageId < 1 || (item.messageId ?: 0) < referenceMessageId) count + 1 else 0
                add(copyItem)

                // Handle pagination and limit size
                if (count >= 30 || size >= 100) break
            }
        }

        val messageInfoData = MessageInformation(outList)
        // paginationAlnovan holds the size of the whole paged list, not the number of items kept
        // in outList.
        messageInfoData.paginationAlnovan = messages.size
        this@MessageListViewModel.messageInfoData.value = messageInfoData

        messageInteractor.saveNmarksAlnovan(
            AlnovanUtils.countUnreadMessages(context)
        )

        hideLoading()
    }


    /**
     * A null firstLoad keeps the current referenceMessageId, and the default 0 clears it.
     */
    fun refreshMessages(isReload: Boolean, firstLoad: Int? = 0) {
        // ALNOVAN only emits events and makes no API call, so isReload is ignored there.
        if (messageTab == MessageTab.ALNOVAN) {
            firstLoad?.also {
                referenceMessageId = it
            }
            // The refresh event fires only when no reference id is set, while the load event fires
            // every time.
            if (referenceMessageId == 0) {
                refreshEvent.emit()
            }
            loadEvent.emit()
        } else {
            loadMessages(isReload)
        }
    }

    fun saveAccessTime() {
        messageInteractor.saveTimeAccessAlnovan()
    }

}
