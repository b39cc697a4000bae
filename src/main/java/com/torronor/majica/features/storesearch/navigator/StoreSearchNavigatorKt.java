/*
 * Supplies fragments with a store-search navigator and an app bar configuration, both read from a
 * StoreSearchNavigatorViewModel. The two lazy methods build a ViewModelLazy for that view model
 * around a producer that wraps the receiver fragment, resolve it, and return the current value of
 * one of its fields. The provider methods instead return FragmentProperty function objects built
 * from the fragment and an integer.
 */
package com.torronor.majica.features.storesearch.navigator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.torronor.majica.features.auth.navigator.AuthAppBarConfigLazyFunction;
import com.torronor.majica.features.auth.navigator.AuthNavigatorLazyFunction;

import kotlin.jvm.internal.Intrinsics;

import appbar.AppBarConfig;

import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator;

import reflection.ClassReflector;

import properties.DelegatedProperty;

import viewmodel.FragmentViewModels;

import delegates.FragmentProperty;

public final class StoreSearchNavigatorKt {
    /**
     * Only the receiver is actually used; the fragment and property arguments are null-checked and
     * then ignored. Every call builds a fresh ViewModelLazy and resolves it immediately.
     */
    public static AppBarConfig storeSearchAppBarConfigLazy(Fragment receiver, Fragment fragment, DelegatedProperty property) {
        Intrinsics.checkNotNullParameter(receiver, "$this_storeSearchAppBarConfigLazy");
        Intrinsics.checkNotNullParameter(fragment, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(property, "<anonymous parameter 1>");
        // One producer instance is shared by both lambdas passed to createViewModelLazy.
        NavControllerStoreSearchNavigatorKt$storeSearchAppBarConfigLazy$1$1 producer = new NavControllerStoreSearchNavigatorKt$storeSearchAppBarConfigLazy$1$1(receiver);
        // The first getValue() resolves the view model and the second reads its
        // appBarConfiguration; the cast fails if that value is not an AppBarConfig.
        return (AppBarConfig) ((StoreSearchNavigatorViewModel) ((ViewModelLazy) FragmentViewModels.createViewModelLazy(receiver, ClassReflector.classOf(StoreSearchNavigatorViewModel.class), new NavControllerStoreSearchNavigatorKt$storeSearchAppBarConfigLazy$lambda_1$$inlined$viewModels$default$1(producer), new NavControllerStoreSearchNavigatorKt$storeSearchAppBarConfigLazy$lambda_1$$inlined$viewModels$default$2(producer, receiver))).getValue()).appBarConfiguration.getValue();
    }

    /**
     * Follows the same steps as the app bar method, but reads storeSearchNavigator and casts the
     * result to NavControllerStoreSearchNavigator.
     */
    public static NavControllerStoreSearchNavigator storeSearchNavigatorLazy(Fragment receiver, Fragment fragment, DelegatedProperty property) {
        Intrinsics.checkNotNullParameter(receiver, "$this_storeSearchNavigatorLazy");
        Intrinsics.checkNotNullParameter(fragment, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(property, "<anonymous parameter 1>");
        NavControllerStoreSearchNavigatorKt$storeSearchNavigatorLazy$1$1 producer = new NavControllerStoreSearchNavigatorKt$storeSearchNavigatorLazy$1$1(receiver);
        return (NavControllerStoreSearchNavigator) ((StoreSearchNavigatorViewModel) ((ViewModelLazy) FragmentViewModels.createViewModelLazy(receiver, ClassReflector.classOf(StoreSearchNavigatorViewModel.class), new NavControllerStoreSearchNavigatorKt$storeSearchNavigatorLazy$lambda_0$$inlined$viewModels$default$1(producer), new NavControllerStoreSearchNavigatorKt$storeSearchNavigatorLazy$lambda_0$$inlined$viewModels$default$2(producer, receiver))).getValue()).storeSearchNavigator.getValue();
    }

    /**
     * The fragment is null-checked here, so a null receiver fails when the property is created
     * rather than when it is read.
     */
    public static final FragmentProperty<Fragment, AppBarConfig> storeSearchAppBarConfigProvider(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // The function object comes from the auth navigator package, not this one.
        return new AuthAppBarConfigLazyFunction(fragment, 4);
    }

    public static final FragmentProperty<Fragment, StoreSearchNavigator> storeSearchNavigatorProvider(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // This also reuses an auth navigator class, typed here as a FragmentProperty yielding a
        // StoreSearchNavigator.
        return new AuthNavigatorLazyFunction(fragment, 3);
    }
}
