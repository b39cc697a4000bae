/*
 * Declares one access point for the domain layer's interactors: sixteen no-argument functions, one
 * per interactor type. Callers obtain interactors through this interface instead of constructing
 * them.
 */
package me.prilarel.domain

import me.prilarel.domain.interactor.AppAuthInteractor
import me.prilarel.domain.interactor.AppViewPathInteractor
import me.prilarel.domain.interactor.CntInteractor
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.interactor.InstagramInteractor
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.interactor.MaintenanceInteractor
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.interactor.ProfileInteractor
import me.prilarel.domain.interactor.ServicePendingInteractor
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.interactor.UserInteractor

/**
 * Whether repeated calls return the same instance is left to the implementing class. Nothing here
 * fixes scope or lifetime.
 */
interface DomainComponent {
    fun instagramInteractor(): InstagramInteractor
    fun homeInteractor(): HomeInteractor
    fun couponInteractor(): CouponInteractor
    fun cooperationInteractor(): CooperationInteractor
    /**
     * Named maintainInteractor but returns MaintenanceInteractor, so search by the type when
     * tracing uses.
     */
    fun maintainInteractor(): MaintenanceInteractor
    fun userInteractor(): UserInteractor
    fun appAuthInteractor(): AppAuthInteractor
    fun profileInteractor(): ProfileInteractor
    fun storeInteractor(): StoreInteractor
    fun messageInteractor(): MessageInteractor
    fun cntInteractor(): CntInteractor
    fun appViewPathInteractor(): AppViewPathInteractor
    fun mjcInteractor(): MjcInteractor
    fun integrateInteractor(): IntegrateInteractor
    fun servicePendingInteractor(): ServicePendingInteractor
    fun pdlInteractor(): PdlInteractor
}
