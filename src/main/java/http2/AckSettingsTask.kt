package http2

import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task

/** Tells the connection's listener about the settings that were applied. */
class AckSettingsTask(
    name: String,
    private val reader: ReaderTask,
    private val settingsRef: Ref.ObjectRef<Settings?>
) : Task(name, true) {
    override fun runOnce(): Long {
        // settingsRef is filled before this task is scheduled. Returning -1 keeps the task from
        // running again.
        reader.connection.listener.onSettings(reader.connection, settingsRef.element!!)
        return -1L
    }
}
