/*
 * Groups an optional Note and an optional Majica. As a plain class, its equality is by identity.
 */
package me.prilarel.domain.pojo

class DigitCardInfo(
                    val notes: Note? = null,
                    val majica: Majica? = null)
