/*
 * Gson-mapped agreement item: a required flag, a postaction flag, a code, and caption, error and
 * confirmation texts, all nullable.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AgreementDTO(
    @c_2("require")
    val require: Boolean? = null,

    @c_2("postaction")
    val postaction: Boolean? = null,

    @c_2("code")
    val code: String? = null,

    @c_2("checkbox_caption")
    val checkboxCaption: String? = null,

    @c_2("require_error")
    val requireError: String? = null,

    @c_2("confirm_text")
    val confirmText: String? = null
){
    /**
     * Builds the same name=value layout a data class would generate, listing all six properties in
     * declaration order.
     */
    override fun toString(): String =
        "AgreementDTO(require=${require}, postaction=${postaction}, code=${code}, checkboxCaption=${checkboxCaption}, requireError=${requireError}, confirmText=${confirmText})"
}
