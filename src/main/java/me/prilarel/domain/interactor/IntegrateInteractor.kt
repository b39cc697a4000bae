/*
 * Declares card-integration operations: information reads, submit and authentication calls that
 * take a card number and PIN, an external-info lookup by label, and the integrateUcs and
 * completeIntegrateUcs calls. The second of these takes an authToken. Each call returns an
 * Observable of a ResultSet paired with a String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.pojo.DoOpenCardIntegrate
import me.prilarel.domain.pojo.ExternalInformation
import me.prilarel.domain.pojo.MajicaIntegrate
import me.prilarel.domain.pojo.MajicaCalveRenConfirm
import me.prilarel.domain.pojo.MajicaIntegrateFinish
import me.prilarel.domain.pojo.NordeVex
import me.prilarel.domain.pojo.NordeVexCompletion
import me.prilarel.domain.pojo.NordeVexInformation
import me.prilarel.domain.pojo.UnikoCalveRen

interface IntegrateInteractor {

    /**
     * information and unikoInformation share the MajicaIntegrate result type; only the
     * implementation tells them apart.
     */
    val information: Pair<n<ResultSet<MajicaIntegrate>>, String>

    val unikoInformation: Pair<n<ResultSet<MajicaIntegrate>>, String>

    /**
     * submitIntegrate and submitUnikoIntegrate have identical argument and result types.
     */
    fun submitIntegrate(
        card: String,
        pin: String
    ): Pair<n<ResultSet<MajicaIntegrateFinish>>, String>

    fun submitUnikoIntegrate(
        card: String,
        pin: String
    ): Pair<n<ResultSet<MajicaIntegrateFinish>>, String>

    /**
     * Takes the same card and PIN inputs as submitIntegrate, but yields MajicaCalveRenConfirm
     * instead of MajicaIntegrateFinish.
     */
    fun integrateMajicaCardAuthentication(
        card: String,
        pin: String
    ): Pair<n<ResultSet<MajicaCalveRenConfirm>>, String>

    fun getExternalConnectInfo(label: String): Pair<n<ResultSet<ExternalInformation>>, String>

    val nordeVexInformation: Pair<n<ResultSet<NordeVexInformation>>, String>

    fun integrateUcs(): Pair<n<ResultSet<NordeVex>>, String>

    /**
     * authToken must be non-null, whereas integrateUcs takes no arguments.
     */
    fun completeIntegrateUcs(authToken: String): Pair<n<ResultSet<NordeVexCompletion>>, String>

    val doOpenCardInformation: Pair<n<ResultSet<DoOpenCardIntegrate>>, String>

    /**
     * This takes the same arguments as submitUnikoIntegrate but returns UnikoCalveRen.
     */
    fun integrateUnikoCard(card: String,
                           pin: String
    ): Pair<n<ResultSet<UnikoCalveRen>>, String>
}
