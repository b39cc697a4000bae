/*
 * Defines an exception that carries an API error code together with a message, popup flag and
 * optional title, button, link and notice details. The message is also passed to Exception, so it
 * becomes the exception's message. Helper methods sort the code into abnormal or unauthorized
 * groups.
 */
package me.prilarel.common.api

data class ApiException(
        val code: Int = ERROR_CODE_GENERAL,
        val errorMessage: String = ApiConfig.defaultErrorMessage(),
        val errorTitle: String? = null,
        val errorButton: String? = null,
        val errorButtonUrl: String? = null,
        val isPopup: Boolean = true,
        val errorLink: DialogLink? = null,
        val errorNotice: ErrorNotice? = null,
        val pathOrLink: String? = null,
        val noneCacheLink: String? = null
) : Exception(errorMessage) {

    companion object {
        const val ERROR_CODE_GENERAL = 4000
        const val ERROR_CODE_NETWORK = 4100
        const val ERROR_CODE_EMPTY_RESULT = 4200
        const val ERROR_CODE_FORCE_LOGOUT = 4300
        const val ERROR_CODE_FORCE_UPDATE = 4400

        const val PREFIX_ERROR_CODE_UNAUTHORIZED = "1000"

        /**
         * Only the general, network and empty-result codes count as abnormal, so the force-logout
         * and force-update codes are left out.
         */
        private val ABNORMAL_ERROR_CODES = listOf(
                ERROR_CODE_GENERAL, ERROR_CODE_NETWORK, ERROR_CODE_EMPTY_RESULT
        )
    }

    fun isAbnormalError(): Boolean {
        return ABNORMAL_ERROR_CODES.contains(code)
    }

    fun isUnauthorizedError(): Boolean {
        // For example, 10001234 becomes "10001234", which starts with "1000" and has 8 characters,
        // so it counts as unauthorized, while 1000 itself has only 4 characters and does not.
        return code == 10999999 || (code.toString().startsWith(PREFIX_ERROR_CODE_UNAUTHORIZED) && code.toString().length > 4)
    }
}
