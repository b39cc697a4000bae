/*
 * Memberless interface whose companion holds a single status string constant.
 */
package me.prilarel.data.remote.bean

interface KeyUserStatus {
    companion object {
        const val REQUIRED_REGISTER = "creditinfo_required_regist"
    }
}
