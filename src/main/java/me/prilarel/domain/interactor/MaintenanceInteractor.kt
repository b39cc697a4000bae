/*
 * Declares a single maintenance-information read, exposed as a property that returns an Observable
 * of a ResultSet with a paired String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.pojo.MaintainInformation

interface MaintenanceInteractor {

    val maintainData: Pair<n<ResultSet<MaintainInformation>>, String>
}
