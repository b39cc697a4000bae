/*
 * Declares app-authorization operations, each returning an RxJava Observable of a ResultSet paired
 * with a String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.pojo.AppAuthInfo

interface AppAuthInteractor {

    fun getAppAuthInfo(serviceCode: String?, source: String?): Pair<n<ResultSet<AppAuthInfo>>, String>

    /**
     * Only action is non-null; rd, serviceCode and cancelUrl may be passed as null.
     */
    fun doAction(rd: String?, serviceCode: String?, cancelUrl: String?, action: String): Pair<n<ResultSet<String>>, String>
}
