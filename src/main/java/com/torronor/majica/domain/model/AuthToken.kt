package com.torronor.majica.domain.model

/**
 * Wraps the raw string as its own type; usually no extra object exists at runtime.
 */
@JvmInline
value class AuthToken(val authToken: String) {
    /** The boxed forms' toString/hashCode/equals over the raw string, for the Java state classes. */
    companion object {
        @JvmStatic
        fun toString_impl(authToken: String): String = "AuthToken(authToken=$authToken)"

        @JvmStatic
        fun hashCode_impl(authToken: String): Int = authToken.hashCode()

        @JvmStatic
        fun equals_impl0(first: String?, second: String?): Boolean = first == second
    }
}
