/*
 * Holds three nullable text values and a button list, empty by default.
 */
package me.prilarel.domain.pojo

data class CardScanData(
    val title: String?,
    val description: String?,
    val description2: String?,
    val button: List<ButtonScanData>? = ArrayList<ButtonScanData>()
) {
}
