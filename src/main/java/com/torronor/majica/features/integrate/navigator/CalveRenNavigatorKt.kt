@file:JvmName("CalveRenNavigatorKt")

package com.torronor.majica.features.integrate.navigator

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import app.integrate3.IntegrateNavigator
import com.torronor.majica.features.integrate.IntegrateContainerFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/*
 * Delegate helpers for the integrate-card screens. The navigator and the shared state both come
 * from CalveRenNavigatorViewModel, which lives in the integrate container fragment, so every
 * screen of the integrate graph shares them.
 */

/**
 * The two delegate parameters are not used. The view model comes from the receiver's container.
 */
fun calveRenNavigatorLazy(receiver: Fragment, fragment: Fragment, property: KProperty<*>): NavControllerCalveRenNavigator {
    val producer = CalveRenNavigatorOwnerProducer(receiver)
    return ViewModelLazy(
        CalveRenNavigatorViewModel::class,
        CalveRenNavigatorStoreProducer(producer),
        CalveRenNavigatorFactoryProducer(producer, receiver),
        { (producer() as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras },
    ).value.calveRenNavigator
}

/**
 * The same view model class as calveRenNavigatorLazy, so the navigator and the shared state are
 * tied to one owner.
 */
fun calveRenContainerViewModelLazy(receiver: Fragment, fragment: Fragment, property: KProperty<*>): CalveRenNavigatorViewModel {
    val producer = CalveRenContainerOwnerProducer(receiver)
    return ViewModelLazy(
        CalveRenNavigatorViewModel::class,
        CalveRenContainerStoreProducer(producer),
        CalveRenContainerFactoryProducer(producer, receiver),
        { (producer() as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras },
    ).value
}

/**
 * The nearest integrate container among this fragment's parents. Throws NoSuchElementException
 * when the fragment is not inside one.
 */
fun Fragment.requireCalveRenContainerFragment(): IntegrateContainerFragment =
    generateSequence(this, RequireParentFragment)
        .filter(IsIntegrateContainerFragment)
        .first() as IntegrateContainerFragment

fun Fragment.calveRenNavigatorViewModelProvider(): ReadOnlyProperty<Fragment, CalveRenNavigatorViewModel> =
    ReadOnlyProperty { thisRef, property -> calveRenContainerViewModelLazy(this, thisRef, property) }

fun Fragment.calveRenContainerViewModelProvider(): ReadOnlyProperty<Fragment, CalveRenNavigatorViewModel> =
    calveRenNavigatorViewModelProvider()

fun Fragment.calveRenNavigatorProvider(): ReadOnlyProperty<Fragment, IntegrateNavigator> =
    ReadOnlyProperty { thisRef, property -> calveRenNavigatorLazy(this, thisRef, property) }
