/*
 * Declares local profile storage: saving and reading a Profile, plus a Boolean flag with an
 * explicit getter and setter.
 */
package me.prilarel.domain.interactor

import me.prilarel.domain.pojo.Profile

interface ProfileInteractor {

    fun saveProfile(profile: Profile)

    val profileFromLocal: Profile

    fun getIsIncorporatedIdLink(): Boolean

    fun setIsIncorporatedIdLink(isIncorporated: Boolean)
}
