package com.torronor.majica.domain.model

/**
 * A distinct compile-time type, so a raw String cannot be passed in its place.
 */
@JvmInline
value class SecretToken(
    val value: String
) {
    /** The boxed forms' toString/hashCode/equals over the raw string, for the Java state classes. */
    companion object {
        @JvmStatic
        fun toString_impl(value: String): String = "SecretToken(value=$value)"

        @JvmStatic
        fun hashCode_impl(value: String): Int = value.hashCode()

        @JvmStatic
        fun equals_impl0(first: String?, second: String?): Boolean = first == second
    }
}
