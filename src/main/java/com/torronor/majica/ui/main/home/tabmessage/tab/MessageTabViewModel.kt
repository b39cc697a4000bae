/*
 * Holds the message tab's list of Nmarks and a badge count as LiveData for a screen to observe.
 * Marks come from one of two sources. One is page 1 of the messages API, falling back to the
 * interactor's stored nmarks when the response has none. The other is the interactor itself after
 * an Alnovan refresh. reloadNmarks chooses the source by tab index.
 */
package com.torronor.majica.ui.main.home.tabmessage.tab

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.App
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.data.remote.params.MessageParams
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.pojo.Nmarks

class MessageTabViewModel(val messageInteractor: MessageInteractor) : BaseApiViewModel() {
    private val _nmarks = MutableLiveData<List<Nmarks>?>()
    val nmarks2: LiveData<List<Nmarks>?> = _nmarks
    private val _alnovanBadge = MutableLiveData<Int>()
    val alnovanBadge: LiveData<Int> = _alnovanBadge

    fun deleteNmarks() {
        messageInteractor.deleteNmarks()
    }

    fun loadMessages() {
        // Only page 1 is requested, and when the response's nmarks is null,
        // messageInteractor.nmarks is published instead, so the list is not emptied by a reply
        // without marks.
        callApi(messageInteractor.getMessages(MessageParams(page = 1), false),
                onValueSuccess = { result ->
                    _nmarks.value = result.result.nmarks ?: messageInteractor.nmarks
                })
    }

    fun shouldShowBadge(context: Context): Boolean {
        // The unread count is read from Alnovan afresh on each call, and the interactor alone
        // decides whether that count shows a badge.
        val unreadCount = AlnovanUtils.countUnreadMessages(context)
        return messageInteractor.isShowBadgeHomeAlnovan(unreadCount)
    }

    // Tab 0 loads marks from the API, any other tab refreshes them through Alnovan.
    fun reloadNmarks(tabIndex: Int? = 0) {
        // A null index fails this check, so null takes the Alnovan branch just as 1 or 2 would.
        if(tabIndex != null && tabIndex == 0) {
            loadMessages()
        } else {
            AlnovanUtils.updateDataAlnovan(App.instance.applicationContext) {
                _nmarks.value = messageInteractor.nmarks
            }
        }
    }

    fun saveNmarksAlnovan(nmarksSize: Int) {
        messageInteractor.saveNmarksAlnovan(nmarksSize)
    }

    fun setAlnovanBadge(alnovanBadgeSize: Int) {
        _alnovanBadge.value = alnovanBadgeSize
    }

    /** A tab was selected: its marks are reloaded (written from MessageTabFragment). */
    fun onTabChanged(tabIndex: Int) {
        reloadNmarks(tabIndex)
    }

}
