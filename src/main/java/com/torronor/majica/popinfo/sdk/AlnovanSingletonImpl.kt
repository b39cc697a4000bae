/*
 * Serves Popinfo inbox messages to the UI through PopinfoDataSource, filtering them against
 * message ids kept in the AlnovanStore behind the repository. Reads go straight to PopinfoUtils
 * and the Popinfo message cursor, while markAsRead records ids locally so that later getMessages
 * calls hide them. saveToken posts an id-link request on a background coroutine and sets the
 * store's incorporated flag on success, after which further calls do nothing. Several methods cast
 * the repository to AlnovanStore, so the constructor must receive that type or those calls throw
 * ClassCastException.
 */
package com.torronor.majica.popinfo.sdk

import android.content.Context
import android.content.pm.PackageManager
import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo
import com.torronor.majica.popinfo.sdk.data.toMessageInfoList
import com.torronor.majica.popinfo.sdk.util.DateTimeFormatter2
import popinfo.ui.PopinfoDataSource
import http.HttpClient
import http.UrlEncoder
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.util.Calendar
import java.util.TimeZone
import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.PopinfoMessageProvider
import jp.iridge.popinfo.sdk.PopinfoUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.domain.repository.AlnovanRepository
import app.storage.AlnovanStore

class AlnovanSingletonImpl constructor(private val store: AlnovanRepository, private val context: Context) : PopinfoDataSource {

    /**
     * Counts only messages whose read flag is false; if the SDK returns no list, the count is 0.
     */
    override fun count(): Int {
        PopinfoUtils.getPopinfoAllMessages(context)?.filter { !it.read }?.let {
            return it.size
        }
        return 0
    }

    /**
     * Returns null when the SDK has no message for the id; messageId becomes null if the SDK id
     * does not parse as a Long.
     */
    override fun getMessage(id: Long): AlnovanMessageInfo? {
        return PopinfoUtils.getPopinfoMessage(context, id)?.let {
            AlnovanMessageInfo(
                messagetype = 0,
                receivedDateTime = DateTimeFormatter2.format(it.sentTime.toString()),
                title = it.title,
                messageId = it.id.toString().toLongOrNull(),
                contentType = it.contentType,
                content = it.content,
                url = it.url,
                pointFlg = it.title.contains("（P）")
            )
        }
    }

    override fun saveToken(token: String?) {
        Logger2.instance.log("Alnovan incorporateIdLink hashId: $token")
        // The whole link runs on GlobalScope, so the caller returns before the request finishes
        // and the status is only logged.
        GlobalScope.launch {
            if (!token.isNullOrBlank()) {
                val alnovanPreferences = (store as AlnovanStore).prefs

                // Once a link succeeded, the stored flag makes every later call skip the request.
                if (!alnovanPreferences.isIncorporated) {
                    val alnovanEndpoint = try {
                        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                            .metaData.getString("POPINFO_IDLINK_ENDPOINT") ?: "https://copula.popinfo.jp/"
                    } catch (e: PackageManager.NameNotFoundException) {
                        "https://copula.popinfo.jp/"
                    }
                    val alnovanApiPath = "api/3.0/link/"
                    // The request URL is endpoint +
                    // "api/3.0/link/add/{appId}/1/{popinfoId}/{token}/", with each id URL-encoded.
                    val alnovanEndpointPath = alnovanEndpoint + alnovanApiPath

                    val alnovanAppId = try {
                        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                            .metaData.getString("POPINFO_APP_ID")
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }

                    val alnovanPopinfoId = Popinfo.getPopinfoId(context)
                    // Stays -99 when encoding fails, when the URL is malformed or on an unexpected
                    // exception, none of which set a status.
                    var status = -99
                    if (alnovanPopinfoId != null && alnovanAppId != null) {
                        var encodedUrl: String? = null
                        try {
                            val encAppId = UrlEncoder.encode(alnovanAppId)
                            val encPopinfoId = UrlEncoder.encode(alnovanPopinfoId)
                            val encMapId = UrlEncoder.encode(token)
                            if (encMapId != null) {
                                encodedUrl = "${alnovanEndpointPath}add/$encAppId/1/$encPopinfoId/$encMapId/"
                            }
                        } catch (e: UnsupportedEncodingException) {
                        }
                        if (encodedUrl != null) {
                            try {
                                // Maps HTTP 201 to 0, 409 to 1, 404 to -10 and any other response
                                // to -11.
                                status = when (HttpClient.request("POST", encodedUrl)) {
                                    HttpURLConnection.HTTP_CREATED -> 0
                                    HttpURLConnection.HTTP_CONFLICT -> 1
                                    HttpURLConnection.HTTP_NOT_FOUND -> -10
                                    else -> -11
                                }

                            } catch (e: MalformedURLException) {
                            } catch (e: IOException) {
                                status = -11
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        // Reached when either the Popinfo id or the app id is missing from the SDK
                        // or manifest.
                        status = -20
                    }
                    // Both 0 and 1 count as linked, so a conflict response also stops future
                    // attempts.
                    if (status == 0 || status == 1) {
                        alnovanPreferences.isIncorporated = true
                    }
                    Logger2.instance.log("Alnovan incorporateIdLink code:$status")

                    incorporateIdLink(context.applicationContext, status)
                }
            }
        }
    }

    // Builds the status message for the id link result.
    private fun incorporateIdLink(context: Context, status: Int) {
        val idLink = when (status) {
            -20 -> "IdLink popinfoId empty: status code = $status"
            -11 -> "IdLink service error: status code = $status"
            -10 -> "IdLink invalid url: status code = $status"
            0 -> "IdLink success: status code = $status"
            1 -> "IdLink success: status code = $status (added)"
            else -> "IdLink unknown error: status code = $status"
        }
    }

    /**
     * Ids saved here are excluded by getMessages on its next call.
     */
    override fun markAsRead(listMessageAlnovan: List<Long>) {
        (store as AlnovanStore).addAlnovanIds(listMessageAlnovan)
    }

    override fun getMessages(): List<AlnovanMessageInfo> {
        val alnovanIds = (store as AlnovanStore).loadAlnovanIds()
        val result = ArrayList<AlnovanMessageInfo>()
        // Stops at the first message that is too old or over the display limit.
        run {
            // Drops every message whose id is already in the store before the age and count checks
            // run.
            PopinfoUtils.getPopinfoMessageCursor(context)?.toMessageInfoList()?.filter {
                alnovanIds.none { id -> id == it.messageId }
            }?.forEach { message ->
                val sent = (message.receivedDateTime?.toLong() ?: 0L)
                // The cutoff is three months before now and is recomputed for each message;
                // timeInMillis is epoch-based, so the time zone only affects month arithmetic.
                val minDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
                minDate.add(Calendar.MONTH, -3)
                // With 105 fresh messages, the first 100 are added, the 101st gets read flag -1
                // and return@run ends the loop, leaving 102 to 105 unflagged.
                if (sent < minDate.timeInMillis || result.size >= 100) {
                    PopinfoMessageProvider.updateReadFlag(context, message.messageId.toString(), -1)
                    return@run
                }
                result.add(message)
            }
        }
        Logger2.instance.log("Alnovan getPopinfoTotalPageMessages:" + result.size)
        return result
    }

    /**
     * Removal only updates the SDK read flag for that id; the local id store is untouched.
     */
    override fun delete(id: Long) {
        PopinfoUtils.updateReadFlag(context, id)
    }

    override fun isPending(index: Int): Boolean {
        // Delegates entirely to the store's index check.
        return (store as AlnovanStore).isValidIndex(index)
    }
}
