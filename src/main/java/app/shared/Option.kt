package app.shared

/**
 * A value that may be absent. None is a singleton; Some may hold null, which is still distinct
 * from None.
 */
sealed interface Option<out T> {

    object None : Option<Nothing> {
        override fun toString(): String = "None"
    }

    data class Some<out T>(@JvmField val value: T) : Option<T>

    companion object {
        /** Always 0. */
        @JvmField
        val defaultValue: Int = 0
    }
}
