package com.torronor.majica.features.message.navigator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.torronor.majica.features.auth.navigator.AuthAppBarConfigLazyFunction;
import com.torronor.majica.features.auth.navigator.AuthNavigatorLazyFunction;
import com.torronor.majica.features.message.MessageContainerFragment;
import com.torronor.majica.features.message.MessageContainerViewModel;

import app.charge.Checks;

import message.MessageNavigator;

import appbar.AppBarConfig;

import reflection.ClassReflector;

import kotlin.sequences.SequencesKt__SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt;

import properties.DelegatedProperty;

import viewmodel.FragmentViewModels;

import delegates.FragmentProperty;

public final class MessageNavigatorKt {
    /**
     * Delegate helpers for the message screens. The app bar config and the navigator are both read
     * from MessageNavigatorViewModel, while the container view model has its own class.
     */
    public static AppBarConfig messageAppBarConfigLazy(Fragment receiver, Fragment fragment, DelegatedProperty property) {
        Checks.checkParameterNotNull(receiver, "$this_messageAppBarConfigLazy");
        Checks.checkParameterNotNull(fragment, "<anonymous parameter 0>");
        Checks.checkParameterNotNull(property, "<anonymous parameter 1>");
        NavControllerMessageNavigatorKt$messageAppBarConfigLazy$1$1 producer = new NavControllerMessageNavigatorKt$messageAppBarConfigLazy$1$1(receiver);
        // The app bar config is read straight from the view model's property. A second read of the
        // delegate reuses the same view model rather than building a new one.
        return (AppBarConfig) ((MessageNavigatorViewModel) ((ViewModelLazy) FragmentViewModels.createViewModelLazy(receiver, ClassReflector.classOf(MessageNavigatorViewModel.class), new NavControllerMessageNavigatorKt$messageAppBarConfigLazy$lambda_2$$inlined$viewModels$default$1(producer), new NavControllerMessageNavigatorKt$messageAppBarConfigLazy$lambda_2$$inlined$viewModels$default$2(producer, receiver))).getValue()).appBarConfiguration.getValue();
    }

    public static NavControllerMessageNavigator messageNavigatorLazy(Fragment receiver, Fragment fragment, DelegatedProperty property) {
        Checks.checkParameterNotNull(receiver, "$this_messageNavigatorLazy");
        Checks.checkParameterNotNull(fragment, "<anonymous parameter 0>");
        Checks.checkParameterNotNull(property, "<anonymous parameter 1>");
        NavControllerMessageNavigatorKt$messageNavigatorLazy$1$1 producer = new NavControllerMessageNavigatorKt$messageNavigatorLazy$1$1(receiver);
        // The cast requires the stored navigator to be the NavController implementation, otherwise
        // it throws ClassCastException.
        return (NavControllerMessageNavigator) ((MessageNavigatorViewModel) ((ViewModelLazy) FragmentViewModels.createViewModelLazy(receiver, ClassReflector.classOf(MessageNavigatorViewModel.class), new NavControllerMessageNavigatorKt$messageNavigatorLazy$lambda_0$$inlined$viewModels$default$1(producer), new NavControllerMessageNavigatorKt$messageNavigatorLazy$lambda_0$$inlined$viewModels$default$2(producer, receiver))).getValue()).messageNavigator.getValue();
    }

    public static MessageContainerViewModel messageContainerViewModelLazy(Fragment receiver, Fragment fragment, DelegatedProperty property) {
        Checks.checkParameterNotNull(receiver, "$this_messageContainerViewModelLazy");
        Checks.checkParameterNotNull(fragment, "<anonymous parameter 0>");
        Checks.checkParameterNotNull(property, "<anonymous parameter 1>");
        NavControllerMessageNavigatorKt$messageContainerViewModelLazy$1$1 producer = new NavControllerMessageNavigatorKt$messageContainerViewModelLazy$1$1(receiver);
        // Unlike the two functions above, this returns the view model itself and reads none of its
        // properties.
        return (MessageContainerViewModel) ((ViewModelLazy) FragmentViewModels.createViewModelLazy(receiver, ClassReflector.classOf(MessageContainerViewModel.class), new NavControllerMessageNavigatorKt$messageContainerViewModelLazy$lambda_1$$inlined$viewModels$default$1(producer), new NavControllerMessageNavigatorKt$messageContainerViewModelLazy$lambda_1$$inlined$viewModels$default$2(producer, receiver))).getValue();
    }

    public static final MessageContainerFragment requireMessageContainerFragment(Fragment fragment) {
        // The result is cast straight to MessageContainerFragment. Any other non-null type here
        // throws ClassCastException.
        return (MessageContainerFragment) SequencesKt___SequencesKt.q0(SequencesKt___SequencesKt.n0(SequencesKt__SequencesKt.g0(fragment.y0(), NavControllerMessageNavigatorKt$requireMessageContainerFragment$1.INSTANCE), NavControllerMessageNavigatorKt$requireMessageContainerFragment$$inlined$filterIsInstance$1.INSTANCE));
    }

    /**
     * The declared return type sets what the delegate yields, not the function class name. Here
     * AuthNavigatorLazyFunction with 2 yields an AppBarConfig.
     */
    public static final FragmentProperty<Fragment, AppBarConfig> messageAppBarConfigProvider(Fragment fragment) {
        Checks.checkParameterNotNull(fragment, "<this>");
        return new AuthNavigatorLazyFunction(fragment, 2);
    }

    public static final FragmentProperty<Fragment, MessageContainerViewModel> messageContainerViewModelProvider(Fragment fragment) {
        Checks.checkParameterNotNull(fragment, "<this>");
        // Number 3 of AuthAppBarConfigLazyFunction is taken only by this provider. Giving it to
        // another provider would hand back a MessageContainerViewModel in the wrong place.
        return new AuthAppBarConfigLazyFunction(fragment, 3);
    }

    /**
     * This yields a MessageNavigator through AuthAppBarConfigLazyFunction with 2, a different
     * number from the container provider above.
     */
    public static final FragmentProperty<Fragment, MessageNavigator> messageDetailsProvider(Fragment fragment) {
        Checks.checkParameterNotNull(fragment, "<this>");
        return new AuthAppBarConfigLazyFunction(fragment, 2);
    }
}
