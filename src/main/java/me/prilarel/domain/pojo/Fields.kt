/*
 * Pairs two nullable RegGender values under separate properties; either may be null.
 */
package me.prilarel.domain.pojo

data class Fields(
    val regGender: RegGender?,
    val mclRegPerInfo: RegGender?)
