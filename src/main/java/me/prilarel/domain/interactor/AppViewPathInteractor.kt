/*
 * Declares one call that takes a non-null URL and returns an Observable of String paired with a
 * second String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair

interface AppViewPathInteractor {
    fun getAppViewPath(url: String): Pair<n<String>, String>
}
