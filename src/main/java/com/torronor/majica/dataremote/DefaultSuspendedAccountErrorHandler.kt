/*
 * Signals, through a hot event stream, that the account is suspended or deleted. Both methods emit
 * a Unit into one shared flow, and collectors of errorEventFlow receive it. Events emitted while
 * nobody collects are not kept, because replay is zero.
 */
package com.torronor.majica.dataremote

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.isSuspendedOrDeletedAccountError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

/**
 * 利用停止アカウントエラーハンドラ
 */
internal class DefaultSuspendedAccountErrorHandler : SuspendedAccountErrorHandler {
    /**
     * The extra buffer is effectively unbounded, so tryEmit does not fail while collectors exist
     * and SUSPEND is not reached in practice.
     */
    private val _errorEventFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override val errorEventFlow: SharedFlow<Unit> = _errorEventFlow.onEachSharedFlow {
        Timber.tag("DefaultSuspendedAccountErrorHandler")
        Timber.d("errorEventFlow: $it")
    }

    /**
     * 利用停止アカウントエラーハンドラーが見つからない場合に呼ばれる
     */
    override fun notRegistered(): Boolean {
        val isEmitted = _errorEventFlow.tryEmit(Unit)
        Timber.tag("DefaultSuspendedAccountErrorHandler")
        Timber.d("notRegistered -> $isEmitted")
        return isEmitted
    }

    /**
     * 利用停止アカウントエラーをハンドリングする
     */
    override fun tryHandle(error: AppError.ApiException): Boolean {
        // This short-circuits: an error that is not a suspended or deleted account error emits
        // nothing and returns false.
        val isEmitted = error.isSuspendedOrDeletedAccountError()
                && _errorEventFlow.tryEmit(Unit)
        Timber.tag("DefaultSuspendedAccountErrorHandler")
        Timber.d("tryHandle: error=$error -> $isEmitted")
        return isEmitted
    }
}
