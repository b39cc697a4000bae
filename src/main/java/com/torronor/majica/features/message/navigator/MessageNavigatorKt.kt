@file:JvmName("MessageNavigatorKt")

package com.torronor.majica.features.message.navigator

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.ui.AppBarConfiguration
import app.message.navigator.MessageNavigator
import com.torronor.majica.features.message.MessageContainerFragment
import com.torronor.majica.features.message.MessageContainerViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/*
 * Delegate helpers for the message screens. The app bar config and the navigator are both read
 * from MessageNavigatorViewModel, while the container view model has its own class. Both view
 * models live in the message container fragment, so every screen of the message graph shares
 * them.
 */

fun messageAppBarConfigLazy(receiver: Fragment, fragment: Fragment, property: KProperty<*>): AppBarConfiguration {
    val owner = MessageAppBarConfigFragmentRef(receiver)
    return ViewModelLazy(
        MessageNavigatorViewModel::class,
        MessageAppBarConfigStore(owner),
        MessageAppBarConfigFactory(owner, receiver),
    ).value.appBarConfiguration
}

fun messageNavigatorLazy(receiver: Fragment, fragment: Fragment, property: KProperty<*>): MessageNavigator {
    val owner = MessageNavigatorFragmentRef(receiver)
    return ViewModelLazy(
        MessageNavigatorViewModel::class,
        MessageNavigatorStore(owner),
        MessageNavigatorFactory(owner, receiver),
    ).value.messageNavigator
}

fun messageContainerViewModelLazy(receiver: Fragment, fragment: Fragment, property: KProperty<*>): MessageContainerViewModel {
    val owner = MessageContainerFragmentRef(receiver)
    return ViewModelLazy(
        MessageContainerViewModel::class,
        MessageContainerStore(owner),
        MessageContainerFactory(owner, receiver),
    ).value
}

/**
 * The nearest message container among this fragment's parents. Throws NoSuchElementException
 * when the fragment is not inside one.
 */
fun Fragment.requireMessageContainerFragment(): MessageContainerFragment =
    generateSequence(this, MessageContainerParentFragment)
        .filter(MessageContainerFilter)
        .first() as MessageContainerFragment

fun Fragment.messageAppBarConfigProvider(): ReadOnlyProperty<Fragment, AppBarConfiguration> =
    ReadOnlyProperty { thisRef, property -> messageAppBarConfigLazy(this, thisRef, property) }

fun Fragment.messageContainerViewModelProvider(): ReadOnlyProperty<Fragment, MessageContainerViewModel> =
    ReadOnlyProperty { thisRef, property -> messageContainerViewModelLazy(this, thisRef, property) }

fun Fragment.messageDetailsProvider(): ReadOnlyProperty<Fragment, MessageNavigator> =
    ReadOnlyProperty { thisRef, property -> messageNavigatorLazy(this, thisRef, property) }
