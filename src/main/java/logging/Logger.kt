package logging

import timber.log.Timber

/**
 * The app's logger over Timber. A tag set with tag(..), setTag(..) or `tag = ..` applies to the next
 * message (Timber keeps it per thread). [Logger] and [Logger2] are this logger under the two names
 * the code uses.
 */
abstract class BaseLogger {

    var tag: String? = null
        @JvmName("assignTag")
        set(value) {
            field = value
            if (value != null) Timber.tag(value)
        }

    /** The logger itself, for the `Logger2.instance.log(..)` and `Logger2.log.d(..)` forms. */
    val instance: BaseLogger get() = this
    val log: BaseLogger get() = this

    fun tag(tag: String?): BaseLogger {
        this.tag = tag
        return this
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun n(tag: String?) {
        this.tag = tag
    }

    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun d(throwable: Throwable?) = Timber.d(throwable)

    fun a(message: String?) = Timber.d(message)

    fun debug(message: String?) = Timber.d(message)

    fun logMessage(message: String?) = Timber.d(message)

    fun logBug(message: String?) = Timber.d(message)

    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun info(message: String?) = Timber.i(message)

    fun logi(message: String?) = Timber.i(message)

    fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)

    fun logVerbose(message: String?) = Timber.v(message)

    fun w(throwable: Throwable?, message: String? = null) = Timber.w(throwable, message)

    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    fun e(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    fun error(message: String?) = Timber.e(message)

    fun error(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    fun logError(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    fun logThrowable(throwable: Throwable?) = Timber.e(throwable)
}

object Logger : BaseLogger()

object Logger2 : BaseLogger()
