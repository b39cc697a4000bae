/*
 * Wraps an optional TermData; unlike the other classes here, it is not Parcelable.
 */
package me.prilarel.domain.pojo

data class AgreementsData(
    val termData: TermData? = null
)
