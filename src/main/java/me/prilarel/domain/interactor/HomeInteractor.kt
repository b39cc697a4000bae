/*
 * Declares home-data and home-popup requests as Observable–String pairs, plus one call that stores
 * a date-time message String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.pojo.HomeData
import me.prilarel.domain.pojo.HomePopup

interface HomeInteractor {

    fun getHomeData(googleApiKey: String): Pair<n<ResultSet<HomeData>>, String>

    val homePopup: Pair<n<ResultSet<HomePopup>>, String>

    /**
     * Returns nothing; this interface has no matching getter for the stored value.
     */
    fun saveDateTimeMsgLastReference(dateTimeMsg: String)
}
