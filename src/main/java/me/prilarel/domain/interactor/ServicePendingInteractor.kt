/*
 * Declares a pending-service request with no typed payload and a member-status read. Both return
 * Observable–ResultSet streams paired with a String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.pojo.MemberStatus

interface ServicePendingInteractor {

    fun pendingService(): Pair<n<ResultSet<Unit>>, String>

    val memberStatus: Pair<n<ResultSet<MemberStatus>>, String>
}
