/*
 * Wraps the popinfo SDK for the app's push and in-app message features: it reports registration
 * status codes, reads unread and recent messages, keeps popinfo's push setting in line with the
 * app's notification setting, records tracking events and routes an opened message into the app.
 * Several methods read or write App.instance's account and push flags, so the App singleton must
 * exist before they run. updateDataAlnovan hands a callback to f_2.a and runs the caller's block
 * once that callback gets a response. syncData and goToAppFromAlnovan build on it, and
 * goToAppFromAlnovan then opens MainActivity when it is in the foreground or restarts from
 * SplashActivity otherwise.
 */
package com.torronor.majica.push

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.torronor.majica.App
import util.isNotificationEnabled
import com.torronor.majica.ui.main.MainActivity
import com.torronor.majica.ui.splash.SplashActivity
import com.torronor.majica.util.LifecycleAwareHandler
import f.a.a.a.b
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.TimeZone
import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.PopinfoMessageProvider
import jp.iridge.popinfo.sdk.PopinfoSettingUtils
import jp.iridge.popinfo.sdk.PopinfoUtils
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import jp.iridge.popinfo.sdk.data.PopinfoMessage
import jp.iridge.popinfo.sdk.manager.PAsyncTask
import jp.iridge.popinfo.sdk.manager.f_2
import me.prilarel.common.util.DateUtils
import me.prilarel.data.local.helper.PopinfoEventManager
import me.prilarel.domain.pojo.Message
import me.prilarel.domain.pojo.MessageInfo
import me.prilarel.domain.pojo.toMessageInfoList
import timber.log.Timber

object AlnovanUtils {

    /**
     * The fixed key that every updateDataAlnovan call passes to f_2.a.
     */
    private const val listBaseUiKey = "listBaseUi"

    /**
     * Wraps the blocking b.a call in a Single, so it runs only on subscription and on whatever
     * scheduler the caller picks; an exception thrown by b.a reaches the subscriber through
     * onError, because Single.create catches it. Feed the result to describeStatusCode for a log
     * text.
     */
    fun requestStatusCode(context: Context, customerId: String): Single<Int> {
        return Single.create<Int> { emitter ->

            val statusCode: Int = b.a(context, customerId)

            emitter.onSuccess(statusCode)
        }
    }

    /**
     * Turns a code from requestStatusCode into a log text; 0 and 1 count as success, and any code
     * not listed, e.g. 5, gives "unknown error: status code = 5".
     */
    fun describeStatusCode(statusCode: Int): String {
        return when (statusCode) {
            0 -> "success: status code = $statusCode"
            1 -> "success: status code = $statusCode (added)"
            -10 -> "invalid url: status code = $statusCode"
            -11 -> "service error: status code = $statusCode"
            -20 -> "popinfoId empty: status code = $statusCode"
            else -> "unknown error: status code = $statusCode"
        }
    }

    fun getUnreadMessages(context: Context): List<PopinfoMessage> {
        // A null result from the SDK becomes an empty list, so countUnreadMessages and the sync
        // log get 0 rather than a crash.
        return PopinfoUtils.getPopinfoAllMessages(context)?.filter {
            !it.read
        }.orEmpty()
    }

    /**
     * Returns at most 100 messages, in cursor order, skipping ids found in deleteList and stopping
     * at the first message past the three-month cutoff.
     */
    fun getPagedMessages(context: Context, deleteList: List<Int>): List<MessageInfo> {

        val list = mutableListOf<MessageInfo>()

        val cursor = PopinfoUtils.getPopinfoMessageCursor(context)

        // With no cursor the result is an empty list and no read flag is changed.
        val messageList = cursor?.toMessageInfoList() ?: emptyList()

        //Filter if is in deleteList
        val popinfoInAppMessages = messageList.filter {
            !deleteList.contains(it.messageId)
        }

        // Messages after the one that stops the loop are never examined, even if they are newer; a
        // null receivedDateTime counts as 0 and so always stops the loop.
        for (it in popinfoInAppMessages) {

            //stop at the first message older than 3 months or once 100 are collected, flagging that message
            if ((it.receivedDateTime?.toLong() ?: 0L) < getThreeMonthsAgoMillis() || list.size >= 100) {
                // Only the single message that stops the loop gets the -1 flag; e.g. with 150
                // recent messages, the 101st is flagged and the other 49 are left untouched.
                PopinfoMessageProvider.updateReadFlag(
                    context,
                    it.messageId.toString(),
                    -1
                )
                break
            }

            list.add(it)
        }

        Timber.d("Alnovan getPopinfoTotalPageMessages:${list.size}")

        return list
    }

    /**
     * Computed fresh on every call, so getPagedMessages recomputes it for each message; the
     * calendar moves back three calendar months in Tokyo time, and a day past the end of the
     * target month is clamped to that month's last day.
     */
    fun getThreeMonthsAgoMillis(): Long {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
        cal.add(Calendar.MONTH, -3)
        Timber.d("Alnovan lastDateTimeMessage::" + cal.toString() + " ___ " + cal.timeInMillis)
        return cal.timeInMillis
    }

    /**
     * Sends the setting to popinfo only when the account has a non-blank popinfoId and the user is
     * logged in; otherwise it returns silently. The SDK callback only logs the answer.
     */
    fun updatePushEnabled(context: Context, isEnable: Boolean) {
        Timber.d("APV========isEnable::${isEnable}")

        val alnovanId = App.instance.getAccount().popinfoId

        if (!alnovanId.isNullOrBlank() && App.instance.isLogin()) {
            PopinfoSettingUtils.setPushEnabled(context, isEnable, object :
                PopinfoAsyncCallback<Boolean?>() {
                override fun onResponse(r: Boolean?) {
                    Timber.d("APV========setPushEnabled::$r")
                }
            })
        }
    }

    /** Starts popinfo and syncs its push setting with the app's notification setting. */
    fun initPopinfo(context: Context?) {
        // A null context skips start-up entirely and leaves the started flag unset.
        if (context == null) return
        Popinfo.start(context)
        App.instance.setPopinfoStarted(true)

        val isEnable = isNotificationEnabled(context)

        // Syncs when the device setting differs from the app's stored flag or popinfo reports push
        // off; e.g. notifications on, stored flag on and popinfo off still triggers an update. The
        // stored flag is written even when updatePushEnabled skips the SDK because the user is not
        // logged in.
        if (isEnable != App.instance.isPushEnabled() || !PopinfoSettingUtils.isPushEnabled(context)) {
            updatePushEnabled(context, isEnable)
            App.instance.setPushEnabled(isEnable)
        }
    }

    /**
     * Calls updateDataAlnovan without a lifecycle, so the logging block runs straight from
     * onResponse; the try catches only what is thrown before updateDataAlnovan returns.
     */
    fun syncData() {

        try {
            val context = App.instance.applicationContext

            updateDataAlnovan(context) {
                val ctx = App.instance.applicationContext
                Timber.d("Alnovan Sync Data ${getUnreadMessages(ctx).size}")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun countUnreadMessages(context: Context): Int {
        return getUnreadMessages(context).size
    }

    fun trackListAppear(context: Context?) {
        context?.let {
            PopinfoBaseList.trackEventListAppear(it)
        }
    }

    fun trackListDisappear(context: Context?) {
        context?.let {
            PopinfoBaseList.trackEventListDisappear(it)
        }
    }

    /**
     * A key that is empty after trimming is ignored entirely; otherwise the event goes to popinfo,
     * then to the log, then to PopinfoEventManager. Only isSync == true picks trackEventUnsafe, so
     * null behaves like false.
     */
    fun trackEvent(
        context: Context,
        key: String,
        eventList: List<PopinfoEventItem>? = null,
        isSync: Boolean? = false
    ) {
        if (key.trim().isEmpty()) {
            return
        }

        var logEventMessage = "$key"

        if (isSync == true) {
            Popinfo.trackEventUnsafe(context, key, eventList)
        } else {
            Popinfo.trackEvent(context, key, eventList)
        }

        eventList?.forEach {
            logEventMessage += "\n${it.name} - ${it.value}"
        }
        Timber.d("Alnovan tracking logEvent: $logEventMessage")

        PopinfoEventManager.insert(
            key, eventList
        )
    }

    /**
     * The caller's block runs when onResponse fires, whatever Boolean it carries. Without a
     * lifecycle it runs at once on the thread that delivers onResponse; with one, it goes through
     * postWhenCreated on a LifecycleAwareHandler bound to the main looper.
     */
    fun updateDataAlnovan(
        context: Context,
        lifecycle: Lifecycle? = null,
        callback: (() -> Unit)? = null
    ) {
        f_2.a(context, listBaseUiKey, object : PopinfoAsyncCallback<Boolean>() {

            // Set only in onPreExecute and only when a lifecycle is given; if onResponse arrives
            // while it is still null, the safe call drops the caller's block.
            var handler: LifecycleAwareHandler? = null

            override fun onCancelled() {
                // Clears anything already posted, so a cancelled task does not run the caller's
                // block later.
                handler?.removeCallbacksAndMessages()

                super.onCancelled()
            }

            override fun onPreExecute(task: PAsyncTask<Boolean?>) {
                super.onPreExecute(task)

                if (lifecycle != null) {
                    handler = LifecycleAwareHandler(Looper.getMainLooper(), lifecycle)
                }
            }

            override fun onResponse(r: Boolean?) {
                if (lifecycle == null) {
                    callback?.invoke()
                } else {
                    handler?.postWhenCreated {
                        callback?.invoke()
                    }
                }
            }
        })
    }

    fun markMessageRead(context: Context, id: Long): Boolean {
        return PopinfoUtils.updateReadFlag(context, id)
    }

    /**
     * Returns null when the SDK has no message for the id. The Long id reaches Int through its
     * text, so an id above Int.MAX_VALUE, such as 3000000000, gives a null messageId.
     */
    fun loadMessage(context: Context, id: Long): Message? {
        return PopinfoUtils.getPopinfoMessage(context, id)?.let {
            // The message pojo's fields under the names written here: timeSent is its received
            // time, alnovanId its id, message its title, messageText its content, type its content
            // type. It holds no click count (0 here) nor premium flag (a title with "（P）").
            Message(
                receivedDateTime = DateUtils.formatTimestamp(it.sentTime.toString()),
                messageId = it.id.toString().toIntOrNull(),
                title = it.title,
                content = it.content,
                contentType = it.contentType,
                url = it.url
            )
        }
    }

    /**
     * Does nothing when MainActivity is not in the foreground; otherwise it posts the start to the
     * main looper, so callers on background threads can use it.
     */
    fun openMainActivity(context: Context, url: String?) {

        if (MainActivity.isInForeground) {
            Handler(Looper.getMainLooper()).post {
                context.startActivity(
                    MainActivity.createIntent(
                        context,
                        url = url,
                    )
                )
            }
        }
    }

    /**
     * The foreground check runs only after updateDataAlnovan's response arrives, so it reflects
     * that moment rather than the time of the call.
     */
    fun goToAppFromAlnovan(context: Context, url: String? = "", id: Long) {

        updateDataAlnovan(context, null) {

            Handler(Looper.getMainLooper()).let {

                //If main activity is running, open the alnovan target in it
                if (MainActivity.isInForeground) {
                    it.post {
                        context.startActivity(
                            MainActivity.createIntent(
                                context,
                                alnovanFcm = true,
                                alnovanUrl = url, alnovanId = id
                            )
                        )
                    }

                } else {//If main is not running it will restart the app from the splash screen

                    // FLAG_ACTIVITY_NEW_TASK lets a service or application context start the
                    // activity, which Android refuses without it; SplashActivity gets the target
                    // under these three literal extra keys.
                    it.post {
                        val restartActivityIntent = Intent(context, SplashActivity::class.java)
                        restartActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        restartActivityIntent.putExtra("alnovan_fcm", true)
                        restartActivityIntent.putExtra("alnovan_url", url)
                        restartActivityIntent.putExtra("alnovan_id", id)
                        context.startActivity(restartActivityIntent)
                    }

                }
            }
        }
    }
}
