/*
 * Supplies the message detail screen with header info, content and one-shot events, all driven by
 * the fragment's arguments. When the view is created it checks the message id, emits the content
 * (raw text or HTML for ALNOVAN, otherwise a URL), and takes header info either from the arguments
 * or by fetching the full message list. Deletion either saves locally or calls the API, then fires
 * the delete event. webState is written by the fragment and survives view recreation here.
 */
package com.torronor.majica.ui.main.home.tabmessage.detail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.MessageTab
import me.prilarel.data.remote.params.MessageParams
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.interactor.ProfileInteractor
import me.prilarel.domain.pojo.Profile

class MessageDetailViewModel(
    private val messageInteractor: MessageInteractor,
    private val profileInteractor: ProfileInteractor
) :
    BaseApiViewModel() {

    companion object {
        private const val MESSAGE_DETAIL_PATH = "msg/detail"
    }

    /**
     * Filled by the fragment in onDestroyView and read back when content is next observed; null
     * until the first view is destroyed.
     */
    var webState: Bundle? = null

    val detailInfoLive: LiveData<Triple<String, String, Boolean>>
        get() = mDetailInfo

    /**
     * Holds date string, title and point flag, in that order.
     */
    private val mDetailInfo = MutableLiveData<Triple<String, String, Boolean>>()

    val contentUrlLive: LiveData<String>
        get() = mContentUrl

    private val mContentUrl = MutableLiveData<String>()

    /**
     * SingleLiveEvent delivers each signal once, so a returning observer does not navigate back
     * again.
     */
    private val mDeleteEvent = SingleLiveEvent<Unit>()

    val deleteEventLive: LiveData<Unit>
        get() = mDeleteEvent

    private val mNotFoundEvent = SingleLiveEvent<Unit>()

    val notFoundEventLive: LiveData<Unit>
        get() = mNotFoundEvent

    private val mCloseEvent = SingleLiveEvent<Unit>()

    val closeEventLive: LiveData<Unit>
        get() = mCloseEvent

    val messageTab: MessageTab
        get() = arguments.getSerializable("key_message_tab") as? MessageTab
            ?: MessageTab.APP

    val messageId: Int
        get() = arguments.getInt("messageId", -1)

    val profile: Profile
        get() = profileInteractor.profileFromLocal

    val messageType: String?
        get() = arguments.getString("key_message_type")

    private fun getMessageUrl(): String? =
        arguments.getString("key_message_url")

    /**
     * Fetches every message without updating read marks, then finds the one whose id matches.
     */
    private fun loadMessageById(messageId: Int) = callAnotherApi(
        messageInteractor.getMessages(
            params = MessageParams(allMessageFlg = true),
            isUpdateMark = false,

        )
    ) { messageList ->
        val item = messageList.result.messages?.find { it.messageId == messageId }
        if (item != null) {
            mDetailInfo.value = Triple(
                item.receivedDateTime.orEmpty(),
                item.title.orEmpty(),
                item.pointFlg
            )
        } else {
            // Not in the list: the fragment shows the not-exist dialog.
            mNotFoundEvent.value = Unit
        }
        // Fired after both outcomes, so the badge refreshes even when the message was not found.
        mCloseEvent.value = Unit
    }

    /**
     * A null argument is treated like false, so the deletion goes through the API.
     */
    fun deleteMessage(isAlnovan: Boolean? = false) {
        // ALNOVAN deletion is saved locally and confirmed at once; other deletions wait for the
        // API to succeed.
        if (isAlnovan == true) {
            messageInteractor.saveDeleteMessageAlnovan(messageIds = listOf(messageId))
            mDeleteEvent.value = Unit
        } else {
            callAnotherApi(
                messageInteractor.deleteMessage(messageId = messageId)
            ) {
                mDeleteEvent.value = Unit
            }
        }
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        if (messageId == -1) mNotFoundEvent.value = Unit
        else {
            val messageDateTime = arguments.getString("key_message_date_time", "")
            val messageTitle = arguments.getString("key_message_title", "")
            val messageContent = arguments.getString("key_message_content", "")
            val messagePointFlg = arguments.getBoolean("key_message_point_flg")
            // For ALNOVAN the content argument itself is emitted, and the fragment chooses text or
            // HTML by messageType.
            if (messageTab == MessageTab.ALNOVAN) mContentUrl.value = messageContent
            else mContentUrl.value = getMessageUrl() ?: "https://app.example/$MESSAGE_DETAIL_PATH?messageId=$messageId"

            // Only when both date and title are blank is the API asked; if only one is blank, the
            // arguments are used as they are.
            if (messageDateTime.isBlank() && messageTitle.isBlank()) {
                loadMessageById(messageId)
            } else {
                mDetailInfo.value = Triple(messageDateTime, messageTitle, messagePointFlg)
            }
        }
    }
}
