/*
 * Sits at the top of the nullable chain DialogMessage to DialogData to DialogCode to DialogGPS.
 */
package me.prilarel.domain.pojo

data class DialogMessage(
        val dialogData: DialogData? = null
)
