/*
 * Bundles a message's title, id and received date-time into one Parcelable value.
 */
package com.torronor.majica.features.message.navigator.args

import android.os.Parcelable

import java.time.LocalDateTime

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageDetailArgs(val title: String, val messageId: Int, val receivedDateTime: LocalDateTime) : Parcelable
