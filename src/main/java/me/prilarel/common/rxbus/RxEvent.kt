package me.prilarel.common.rxbus

/**
 * An event on RxBus: a code telling what happened and its data (a payment, an error, ...).
 */
data class RxEvent<T>(
    val code: Int,
    val data: T? = null
)
