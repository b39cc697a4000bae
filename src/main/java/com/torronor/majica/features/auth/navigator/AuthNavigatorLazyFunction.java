/*
 * Acts as a read-only property delegate whose getValue branches on a fixed caseIndex. Index 0
 * reads the auth navigator, 1 the CalveRen navigator and 2 the message app bar configuration. Any
 * other index gives the store-search navigator. Each instance keeps its fragment and index for
 * life, so the index must suit the property it backs.
 */
package com.torronor.majica.features.auth.navigator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.torronor.majica.features.integrate.navigator.CalveRenNavigatorKt;
import com.torronor.majica.features.message.navigator.MessageNavigatorKt;
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigatorKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;


public final class AuthNavigatorLazyFunction implements kotlin.properties.ReadOnlyProperty<Object, Object> {
    /**
     * Only 0 to 2 have their own branch; 3, -1 or any other value reaches the default.
     */
    public final int caseIndex;
    public final Fragment fragment;

    public AuthNavigatorLazyFunction(Fragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    public final Object getValue(Object thisRef, KProperty property) {
        switch (this.caseIndex) {
            case 0: {
                Fragment fragment = this.fragment;
                // The navigator is shared through the AuthNavigatorViewModel
                // Case 0 ignores thisRef and property and reads the shared view model's navigator.
                return NavControllerAuthNavigatorKt.authNavigatorLazy(fragment).getValue();
            }
            case 1:
                // From here on thisRef is cast to Fragment, so a non-Fragment owner throws
                // ClassCastException.
                return CalveRenNavigatorKt.calveRenNavigatorLazy(this.fragment, (Fragment) thisRef, property);
            case 2:
                return MessageNavigatorKt.messageAppBarConfigLazy(this.fragment, (Fragment) thisRef, property);
            default:
                return StoreSearchNavigatorKt.storeSearchNavigatorLazy(this.fragment, (Fragment) thisRef, property);
        }
    }
}
