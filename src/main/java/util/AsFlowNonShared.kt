package util

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The channel's elements as a flow; each element goes to one collector only. */
fun <T> ReceiveChannel<T>.asFlowNonShared(): Flow<T> = receiveAsFlow()
