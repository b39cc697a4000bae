/*
 * Acts as a read-only property delegate whose getValue branches on a fixed caseIndex. Index 0
 * reads the auth app bar configuration, 1 the CalveRen container view model, 2 the message
 * navigator and 3 the message container view model. Any other index gives the store-search app bar
 * configuration. The index and fragment are fixed at construction, so each instance must be built
 * with the index matching the property it backs.
 */
package com.torronor.majica.features.auth.navigator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.torronor.majica.features.integrate.navigator.CalveRenNavigatorKt;
import com.torronor.majica.features.message.navigator.MessageNavigatorKt;
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigatorKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;


public final class AuthAppBarConfigLazyFunction implements kotlin.properties.ReadOnlyProperty<Object, Object> {
    /**
     * Only 0 to 3 have their own branch; 4, -1 or any other value falls through to the default.
     */
    public final int caseIndex;
    public final Fragment fragment;

    public AuthAppBarConfigLazyFunction(Fragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    public final Object getValue(Object thisRef, KProperty property) {
        switch (this.caseIndex) {
            case 0: {
                Fragment fragment = this.fragment;
                // The app bar configuration is shared through the AuthNavigatorViewModel
                // Case 0 ignores thisRef and property and reads the shared view model's app bar
                // configuration.
                return NavControllerAuthNavigatorKt.authAppBarConfigLazy(fragment).getValue();
            }
            case 1:
                // Cases 1 and above cast thisRef to Fragment, so attaching this delegate to a
                // non-Fragment owner throws ClassCastException here.
                return CalveRenNavigatorKt.calveRenContainerViewModelLazy(this.fragment, (Fragment) thisRef, property);
            case 2:
                return MessageNavigatorKt.messageNavigatorLazy(this.fragment, (Fragment) thisRef, property);
            case 3:
                return MessageNavigatorKt.messageContainerViewModelLazy(this.fragment, (Fragment) thisRef, property);
            default:
                return StoreSearchNavigatorKt.storeSearchAppBarConfigLazy(this.fragment, (Fragment) thisRef, property);
        }
    }
}
