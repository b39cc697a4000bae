package logger

import logging.Logger

/**
 * The log that the map helpers write their trace to (`InternalLogger.file.info(..)`,
 * `InternalLogger.file.err(e, ..)`), over the app's Timber-backed logging.Logger.
 */
object InternalLogger {

    val file: FileLog = FileLog

    object FileLog {
        fun info(message: String?) = Logger.info(message)

        fun err(throwable: Throwable?, message: String?) = Logger.error(throwable, message)
    }
}
