/*
 * Runs once on the connection's task queue, since runOnce returns -1. It locks the writer and then
 * the connection, builds the new peer settings and the change in window size, stores them on the
 * connection and queues AckSettingsTask before sending the settings. Stream windows are changed
 * only after both locks are released.
 */
package http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task

/**
 * Applies the peer's new settings, merged with the current ones unless [clearPrevious] is set,
 * sends them to the writer and adds the window size change to every open stream.
 */
class ApplySettingsTask(
    name: String,
    private val reader: ReaderTask,
    private val peerSettings: Settings
) : Task(name, true) {
    private val clearPrevious = false

    override fun runOnce(): Long {
        val connection = reader.connection
        val clearPrevious = this.clearPrevious

        // These mutable holders let the lock blocks and the scheduled AckSettingsTask share their
        // values with the rest of the method.
        val delta = Ref.LongRef()
        var streamsToNotify: Array<Http2Stream>? = null
        val settingsRef = Ref.ObjectRef<Settings?>()

        synchronized(connection.writer) {
            synchronized(connection) {
                val defaultSettings = connection.peerSettings

                settingsRef.element = when {
                    clearPrevious -> peerSettings
                    else -> Settings().apply {
                        merge(defaultSettings)
                        merge(peerSettings)
                    }
                }
                val mergedSettings = settingsRef.element!!
                // Example: going from 65535 to 1048576 gives a delta of 983041, which is added to
                // each stream. A smaller window gives a negative delta.
                delta.element = mergedSettings.windowSize().toLong() - defaultSettings.windowSize()
                if (delta.element != 0L && connection.streams.isNotEmpty()) {
                    // The streams are copied while the connection is locked, so the later loop can
                    // walk them without that lock.
                    streamsToNotify = connection.streams.values.toTypedArray()
                }
                connection.peerSettings = mergedSettings
                // settingsRef is already filled in here, so the acknowledgment task reads the
                // merged settings.
                connection.taskQueue.schedule(
                    AckSettingsTask("${connection.connectionName} onSettings", reader, settingsRef),
                    0L
                )
            }
            try {
                connection.writer.sendSettings(settingsRef.element!!)
            } catch (e: IOException) {
                // If sending fails, the connection fails, but the stream windows below are still
                // adjusted.
                connection.failConnection(e)
            }
        }

        streamsToNotify?.let { streams ->
            streams.forEach { stream ->
                synchronized(stream) {
                    stream.writeWindow += delta.element
                    // Threads waiting on the stream's monitor are woken only when the window grew.
                    if (delta.element > 0) (stream as java.lang.Object).notifyAll()
                }
            }
        }

        return -1L
    }
}
