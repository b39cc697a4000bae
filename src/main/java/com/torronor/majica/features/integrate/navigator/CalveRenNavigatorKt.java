package com.torronor.majica.features.integrate.navigator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.torronor.majica.features.auth.navigator.AuthAppBarConfigLazyFunction;
import com.torronor.majica.features.auth.navigator.AuthNavigatorLazyFunction;
import com.torronor.majica.features.integrate.IntegrateContainerFragment;

import app.charge.Checks;

import app.integrate3.IntegrateNavigator;

import reflection.ClassReflector;

import kotlin.sequences.SequencesKt__SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt;

import properties.DelegatedProperty;

import viewmodel.FragmentViewModels;

import delegates.FragmentProperty;

/**
 * Delegate helpers for the integrate-card screens. The lazy functions build their view model
 * through a producer that captures the receiver fragment.
 */
public final class CalveRenNavigatorKt {
    /**
     * The two delegate parameters are only null-checked. The view model comes from the receiver,
     * and the scope is decided by the producer built from it.
     */
    public static NavControllerCalveRenNavigator calveRenNavigatorLazy(Fragment receiver, Fragment fragment, DelegatedProperty property) {
        Checks.checkParameterNotNull(receiver, "$this_calveRenNavigatorLazy");
        Checks.checkParameterNotNull(fragment, "<anonymous parameter 0>");
        Checks.checkParameterNotNull(property, "<anonymous parameter 1>");
        NavControllerCalveRenNavigatorKt$calveRenNavigatorLazy$1$1 producer = new NavControllerCalveRenNavigatorKt$calveRenNavigatorLazy$1$1(receiver);
        // The cast requires the view model's navigator to be the NavController implementation,
        // otherwise it throws ClassCastException.
        return (NavControllerCalveRenNavigator) ((CalveRenNavigatorViewModel) ((ViewModelLazy) FragmentViewModels.createViewModelLazy(receiver, ClassReflector.classOf(CalveRenNavigatorViewModel.class), new NavControllerCalveRenNavigatorKt$calveRenNavigatorLazy$lambda_1$$inlined$viewModels$default$1(producer), new NavControllerCalveRenNavigatorKt$calveRenNavigatorLazy$lambda_1$$inlined$viewModels$default$2(producer, receiver))).getValue()).calveRenNavigator.getValue();
    }

    public static CalveRenNavigatorViewModel calveRenContainerViewModelLazy(Fragment receiver, Fragment fragment, DelegatedProperty property) {
        Checks.checkParameterNotNull(receiver, "$this_calveRenContainerViewModelLazy");
        Checks.checkParameterNotNull(fragment, "<anonymous parameter 0>");
        Checks.checkParameterNotNull(property, "<anonymous parameter 1>");
        NavControllerCalveRenNavigatorKt$calveRenContainerViewModelLazy$1$1 producer = new NavControllerCalveRenNavigatorKt$calveRenContainerViewModelLazy$1$1(receiver);
        // This reads the same view model class as calveRenNavigatorLazy. That keeps the
        // navigator and the container view model tied to one owner whenever the producer resolves
        // to the same owner.
        return (CalveRenNavigatorViewModel) ((ViewModelLazy) FragmentViewModels.createViewModelLazy(receiver, ClassReflector.classOf(CalveRenNavigatorViewModel.class), new NavControllerCalveRenNavigatorKt$calveRenContainerViewModelLazy$lambda_0$$inlined$viewModels$default$1(producer), new NavControllerCalveRenNavigatorKt$calveRenContainerViewModelLazy$lambda_0$$inlined$viewModels$default$2(producer, receiver))).getValue();
    }

    public static final IntegrateContainerFragment requireCalveRenContainerFragment(Fragment fragment) {
        // The result is cast straight to IntegrateContainerFragment. Any other non-null type here
        // throws ClassCastException.
        return (IntegrateContainerFragment) SequencesKt___SequencesKt.q0(SequencesKt___SequencesKt.n0(SequencesKt__SequencesKt.g0(fragment.y0(), NavControllerCalveRenNavigatorKt$requireCalveRenContainerFragment$1.INSTANCE), NavControllerCalveRenNavigatorKt$requireCalveRenContainerFragment$$inlined$filterIsInstance$1.INSTANCE));
    }

    /**
     * The int picks which value the shared function class produces. In these navigator files
     * AuthAppBarConfigLazyFunction takes 1 to 4 and AuthNavigatorLazyFunction takes 1 to 3, with
     * each number used by only one provider.
     */
    public static final FragmentProperty<Fragment, CalveRenNavigatorViewModel> calveRenContainerViewModelProvider(Fragment fragment) {
        Checks.checkParameterNotNull(fragment, "<this>");
        return new AuthAppBarConfigLazyFunction(fragment, 1);
    }

    public static final FragmentProperty<Fragment, IntegrateNavigator> calveRenNavigatorProvider(Fragment fragment) {
        Checks.checkParameterNotNull(fragment, "<this>");
        return new AuthNavigatorLazyFunction(fragment, 1);
    }
}
