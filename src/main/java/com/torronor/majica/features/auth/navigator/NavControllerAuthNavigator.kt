/*
 * Turns each auth action into one navigation direction and runs it on the controller nested inside
 * the enclosing auth fragment. popBackStack and navigate call checkNavigationState first, look up
 * the nested controller through findNavController, which also checks that its graph is auth_nav,
 * and then do the move inside safeNavigate. Actions that carry args pass them to generated
 * direction classes. Moves without arguments use bare action ids through ActionOnlyNavDirections,
 * and a few branches build fixed argument objects here.
 */
package com.torronor.majica.features.auth.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import navigator.AuthNavigator
import app.auth.birthday.ActionQuavoVelFragmentToSignUpFragment
import app.auth.cardauth.QuavoVelNavAction
import app.auth.cardauth.CardAuthToSignUpAction
import app.cardlogin.ActionToQuavoVelLogin
import com.torronor.majica.R
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs
import com.torronor.majica.features.auth.navigator.args.SignInArgs
import com.torronor.majica.features.auth.navigator.args.SignUpArgs
import com.torronor.majica.features.auth.requireAuthFragment
import com.torronor.majica.navigator.checkNavigationState
import com.torronor.majica.navigator.safeNavigate
import app.navigation.auth.ActionGlobalQuavoVelLogin
import app.navigation.auth.ActionGlobalRegistrationMethodSelectionFragment
import app.navigation.auth.ActionGlobalSignInFragment
import app.navigation.auth.ActionResetPasswordFragmentToSmsFragment
import app.ui.lens.ConfirmationNavAction
import app.store.ui.ActionMyStoreFragmentToRegistrationConfirmationFragment
import app.personalinfo.model.ActionPersonalInfoInputToSelectAddress
import app.personalinfo.model.ActionPersonalInfoToStoreSelection
import app.confirmation.ActionToPersonalInfoInput
import registration.methodselection.ActionToSignUpFragment
import app.resetpassword.ActionToVerifyOtp
import app.ui.passwordreset.ActionResetPasswordCompletionFragmentToSignInFragment
import app.signin.ActionSignInToPersonalInfoTerm
import app.signin.RegisterMethodSelectionAction
import app.signin.SmsAction
import app.auth.signinemail.ActionToSmsFragment
import app.navigation.signup.ActionSignUpFragmentToSmsFragment
import app.auth.sms.ActionSmsToPersonalInfoInput
import app.auth.sms.ActionSmsToUpdatePassword
import auth.terms.ui.ActionMajicaTermFragmentToRegistrationMethodSelectionFragment
import auth.terms.ui.ActionMajicaTermFragmentToSignInFragment
import app.navigation.terms.ActionPersonalInfoTermFragmentToMajicaTermFragment
import maps.bitmap.UpdatePasswordToResetPasswordCompletionAction
import tutorial.TutorialToRegistrationMethodSelectionDirections
import tutorial.TutorialToSignInDirections
import app.verifyotp.ActionVerifyOtpToUpdatePassword

/**
 * The class has no fields. Each call works only from the fragment passed in, so one instance can
 * serve every screen that reaches the auth fragment's view model.
 */
class NavControllerAuthNavigator : AuthNavigator {
    /**
     * checkNavigationState() runs once here and again before every pop and navigate below.
     */
    init {
        // This construction-time check runs on the first read of
        // AuthNavigatorViewModel.authNavigator, because that lazy builds this object.
        checkNavigationState()
    }

    /**
     * The controller comes from the auth fragment's child fragment manager, not from the given
     * fragment's own host. Any screen inside the auth flow therefore reaches the same nested
     * controller.
     */
    override fun findNavController(fragment: Fragment): NavController {
        // The cast throws if no fragment has the id nav_host_fragment_auth_fragment, since a null
        // cannot be cast to the non-null NavHostFragment type. It also throws if the fragment with
        // that id is some other type.
        val nestedHost =
            fragment.requireAuthFragment()
                .childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_auth_fragment) as NavHostFragment
        // NavHostFragment.navController throws IllegalStateException if it is read before the host
        // fragment has been created.
        val nestedController = nestedHost.navController
        // Reading graph throws if no graph has been set yet. check throws IllegalStateException
        // when the graph is not auth_nav, so no auth direction is applied to a different graph.
        check(nestedController.graph.id == R.id.auth_nav)
        return nestedController
    }

    /**
     * Goes back one entry on the nested auth stack. The Boolean that NavController.popBackStack
     * returns is not passed back from this method, so the caller cannot tell whether anything was
     * popped.
     */
    override fun popBackStack(fragment: Fragment) {
        checkNavigationState()
        // popBackStack() takes no argument here, so it resolves to the NavController receiver of
        // the safeNavigate block and not to this method.
        findNavController(fragment).safeNavigate { popBackStack() }
    }

    /**
     * findNavController(fragment) is evaluated before the safeNavigate block and its when run. A
     * missing or wrong auth host therefore fails even for an action that has no branch.
     */
    override fun navigate(
        fragment: Fragment,
        action: AuthNavigator.AuthAction,
    ) {
        // Called before the controller lookup, so its check comes first on every navigate.
        checkNavigationState()
        // AuthAction is a Java interface, so the when needs an else; an action without a branch
        // here fails loudly instead of being dropped.
        findNavController(fragment).safeNavigate {
            // Branches that read action.args rely on each action type carrying args of the type
            // its direction class takes. For the fixed arguments,
            // TutorialToRegistrationMethodSelection passes RegistrationMethodSelectionArgs(true,
            // false). The sign-in, global and majica-terms branches pass
            // RegistrationMethodSelectionArgs(false), and every branch here that builds SignInArgs
            // passes false.
            val direction: NavDirections =
                when (action) {
                    is AuthNavigator.AuthAction.SignInToSms ->
                        SmsAction(action.args)

                    is AuthNavigator.AuthAction.SignInEmailToSms ->
                        ActionToSmsFragment(action.args)

                    is AuthNavigator.AuthAction.SignInToEmail ->
                        ActionOnlyNavDirections(R.id.action_signInEmailFragment_to_resetPasswordByEmailFragment)

                    is AuthNavigator.AuthAction.ResetPasswordToVerifyOtp ->
                        ActionToVerifyOtp(action.args)

                    is AuthNavigator.AuthAction.VerifyOtpToUpdatePassword ->
                        ActionVerifyOtpToUpdatePassword(action.args)

                    is AuthNavigator.AuthAction.ResetPasswordToSms ->
                        ActionResetPasswordFragmentToSmsFragment(action.args)

                    is AuthNavigator.AuthAction.SmsToUpdatePassword ->
                        ActionSmsToUpdatePassword(action.args)

                    is AuthNavigator.AuthAction.SignUpToSms ->
                        ActionSignUpFragmentToSmsFragment(action.args)

                    is AuthNavigator.AuthAction.SmsToPersonalInfoInput ->
                        ActionSmsToPersonalInfoInput(action.args)

                    is AuthNavigator.AuthAction.StoreSelection ->
                        ActionPersonalInfoToStoreSelection(action.args)

                    is AuthNavigator.AuthAction.StoreSelectionToAreaSelection ->
                        ActionOnlyNavDirections(R.id.action_storeSelection_to_areaSelectionFragment)

                    is AuthNavigator.AuthAction.AreaSelectionToMelroRex ->
                        ActionOnlyNavDirections(R.id.action_areaSelectionFragment_to_melroRexFragment)

                    is AuthNavigator.AuthAction.MelroRexToMyStore ->
                        ActionOnlyNavDirections(R.id.action_melroRexFragment_to_myStoreFragment)

                    is AuthNavigator.AuthAction.MyStoreToRegistrationConfirmation ->
                        ActionMyStoreFragmentToRegistrationConfirmationFragment(action.args)

                    is AuthNavigator.AuthAction.MyStoreToLens ->
                        ActionOnlyNavDirections(R.id.action_myStoreFragment_to_lensFragment)

                    is AuthNavigator.AuthAction.SignInToRegistration ->
                        ActionSignInToPersonalInfoTerm()

                    is AuthNavigator.AuthAction.StoreSelectionToMyStore ->
                        ActionOnlyNavDirections(R.id.action_storeSelectionFragment_to_myStoreFragment)

                    is AuthNavigator.AuthAction.TutorialToRegistrationMethodSelection ->
                        TutorialToRegistrationMethodSelectionDirections(RegistrationMethodSelectionArgs(true, false))

                    is AuthNavigator.AuthAction.TutorialToSignIn ->
                        TutorialToSignInDirections(SignInArgs(false))

                    // Registration without a card (PasswordRecovery is the name the registration
                    // method screen sends). The two null arguments are passed as null on every
                    // sign-up reached from registration method selection.
                    is AuthNavigator.AuthAction.PasswordRecovery ->
                        ActionToSignUpFragment(SignUpArgs(true, null, null))

                    // Registration with a card (CardAuthBack is the name the registration method
                    // screen sends).
                    is AuthNavigator.AuthAction.CardAuthBack ->
                        ActionOnlyNavDirections(R.id.action_registrationMethodSelectionFragment_to_cardAuthFragment)

                    is AuthNavigator.AuthAction.SignInMethodSelectionToCardLogin ->
                        ActionOnlyNavDirections(R.id.action_signInMethodSelectionFragment_to_cardLoginFragment)

                    is AuthNavigator.AuthAction.PersonalInfoToSelectAddress ->
                        ActionPersonalInfoInputToSelectAddress(action.args)

                    is AuthNavigator.AuthAction.RegistrationConfirmationToComplete ->
                        ActionOnlyNavDirections(R.id.action_registrationConfirmationFragment_to_completeFragment)

                    is AuthNavigator.AuthAction.RegistrationConfirmationToPersonalInfoInput ->
                        ActionToPersonalInfoInput(action.args)

                    is AuthNavigator.AuthAction.CardAuthToQuavoVel ->
                        QuavoVelNavAction(action.args)

                    is AuthNavigator.AuthAction.CardAuthToSignUp ->
                        CardAuthToSignUpAction(action.args)

                    is AuthNavigator.AuthAction.QuavoVelToSignUp ->
                        ActionQuavoVelFragmentToSignUpFragment(action.args)

                    is AuthNavigator.AuthAction.LensToRegistrationConfirmation ->
                        ConfirmationNavAction(action.args)

                    is AuthNavigator.AuthAction.SignInToSignInMethodSelection ->
                        ActionOnlyNavDirections(R.id.action_signInFragment_to_signInMethodSelectionFragment)

                    is AuthNavigator.AuthAction.CardAuthLoginToQuavoVelLogin ->
                        ActionToQuavoVelLogin(action.args)

                    is AuthNavigator.AuthAction.SignInToResetPassword ->
                        ActionOnlyNavDirections(R.id.action_signInFragment_to_resetPasswordFragment)

                    is AuthNavigator.AuthAction.SignInToRegistrationMethodSelection ->
                        RegisterMethodSelectionAction(RegistrationMethodSelectionArgs(false))

                    is AuthNavigator.AuthAction.GlobalToRegistrationMethodSelection ->
                        ActionGlobalRegistrationMethodSelectionFragment(RegistrationMethodSelectionArgs(false))

                    // The terms screens: personal information terms, then majica terms, which
                    // lead on to registration or to sign-in depending on isNextRegister.
                    is AuthNavigator.AuthAction.PersonalTermsToMajicaTerms ->
                        ActionPersonalInfoTermFragmentToMajicaTermFragment(action.args)

                    is AuthNavigator.AuthAction.MajicaTermsToPersonal ->
                        ActionMajicaTermFragmentToRegistrationMethodSelectionFragment(RegistrationMethodSelectionArgs(false))

                    is AuthNavigator.AuthAction.LoginToSignUp ->
                        ActionMajicaTermFragmentToSignInFragment(SignInArgs(false))

                    is AuthNavigator.AuthAction.UpdatePasswordToUpdatePasswordCompletion ->
                        UpdatePasswordToResetPasswordCompletionAction(action.args)

                    is AuthNavigator.AuthAction.UpdatePasswordCompletionToSignIn ->
                        ActionResetPasswordCompletionFragmentToSignInFragment(SignInArgs(false))

                    // After a reset by email, sign-in continues on the email screen.
                    is AuthNavigator.AuthAction.SignInToPasswordReset ->
                        ActionOnlyNavDirections(R.id.action_resetPasswordCompletionFragment_to_signInEmailFragment)

                    is AuthNavigator.AuthAction.GlobalToSignIn ->
                        ActionGlobalSignInFragment(SignInArgs(false))

                    is AuthNavigator.AuthAction.GlobalToQuavoVel ->
                        ActionGlobalQuavoVelLogin(action.args)

                    is AuthNavigator.AuthAction.SignInMethodSelectionToSignInEmail ->
                        ActionOnlyNavDirections(R.id.action_signInMethodSelectionFragment_to_signInEmailFragment)

                    else -> throw IllegalArgumentException("No auth_nav move for $action")
                }
            // navigate resolves direction.actionId against the current destination and its graph
            // and passes direction.arguments along. An id that the current screen cannot reach
            // makes NavController throw IllegalArgumentException, so which actions are valid at a
            // given moment depends on the screen currently on top of auth_nav.
            navigate(direction)
        }
    }
}
