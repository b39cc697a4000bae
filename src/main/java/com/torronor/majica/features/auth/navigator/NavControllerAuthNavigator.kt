package com.torronor.majica.features.auth.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import navigator.AuthNavigator
import quavovel.QuavoVelToSignUpDirections
import cardauth.CardAuthToBirthdayAuthDirections
import cardauth.CardAuthToSignUpDirections
import cardauthlogin.CardAuthLoginToQuavoVelLoginDirections
import com.torronor.majica.R
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs
import com.torronor.majica.features.auth.navigator.args.SignInArgs
import com.torronor.majica.features.auth.navigator.args.SignUpArgs
import com.torronor.majica.features.auth.requireAuthFragment
import com.torronor.majica.navigator.prepareNavigation
import com.torronor.majica.navigator.safeNavigate
import entry.EntryDirections
import globalnav.GlobalToBirthdayAuthLoginDirections
import globalnav.GlobalToRegistrationMethodSelectionDirections
import globalnav.GlobalToSignInDirections
import globalnav.GlobalToSmsDirections
import lens.LensToRegistrationConfirmationDirections
import mystore.MyStoreToRegistrationConfirmationDirections
import password.PasswordDirections
import personalinfo.PersonalInfoToSelectAddressDirections
import personalinfo.PersonalInfoToStoreSelectionDirections
import registrationconfirmation.RegistrationConfirmationToPersonalInfoInputDirections
import registrationmethodselection.RegistrationMethodSelectionToSignUpDirections
import resetpassword.ResetPasswordToVerifyOtpDirections
import resetpasswordcompletion.ResetPasswordCompletionToSignInDirections
import selection.SelectionDirections
import signin.SignInToRegistrationDirections
import signin.SignInToRegistrationMethodSelectionDirections
import signin.SignInToSmsDirections
import signinemail.SignInEmailToSmsDirections
import signup.SignUpToSmsDirections
import sms.SmsToPersonalInfoInputDirections
import sms.SmsToUpdatePasswordDirections
import tutorial.TutorialToRegistrationMethodSelectionDirections
import tutorial.TutorialToSignInDirections
import verifyotp.VerifyOtpToUpdatePasswordDirections

class NavControllerAuthNavigator : AuthNavigator {
    /**
     * prepareNavigation() runs once here and again before every pop and navigate below.
     */
    init {
        prepareNavigation()
    }

    /**
     * Always resolves the auth flow's nested host through the enclosing auth fragment's child
     * manager, so a fragment inside the flow gets the auth controller rather than the nearest one.
     */
    override fun Fragment.findNavController(): NavController {
        val nestedHost =
            requireAuthFragment()
                .childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_auth_fragment) as NavHostFragment
        val nestedController = nestedHost.navController
        // Fails fast with IllegalStateException when the host holds a graph other than auth_nav,
        // so no action is sent to a foreign graph.
        check(nestedController.graph.id == R.id.auth_nav)
        return nestedController
    }

    override fun Fragment.popBackStack() {
        prepareNavigation()
        // Popping goes through safeNavigate in the same way as forward moves.
        findNavController().safeNavigate { popBackStack() }
    }

    override fun Fragment.navigate(
        action: AuthNavigator.AuthAction,
    ) {
        prepareNavigation()
        // The when is used as an expression without else, so it must cover every AuthAction;
        // adding an action will not compile until it gets a branch here.
        findNavController().safeNavigate {
            val direction: NavDirections =
                when (action) {
                    // ToEntry and ToEntryFlagged reach the same directions and differ only in the
                    // boolean argument.
                    AuthNavigator.AuthAction.ToEntry ->
                        EntryDirections(false)

                    AuthNavigator.AuthAction.ToEntryFlagged ->
                        EntryDirections(true)

                    is AuthNavigator.AuthAction.SignInToSms ->
                        SignInToSmsDirections(action.args)

                    is AuthNavigator.AuthAction.SignInEmailToSms ->
                        SignInEmailToSmsDirections(action.args)

                    // Actions without arguments use ActionOnlyNavDirections with a raw action id,
                    // which must be an action the auth_nav graph offers from the current
                    // destination.
                    AuthNavigator.AuthAction.SignInEmailToResetPasswordByEmail ->
                        ActionOnlyNavDirections(R.id.action_signInEmailFragment_to_resetPasswordByEmailFragment)

                    is AuthNavigator.AuthAction.ResetPasswordToVerifyOtp ->
                        ResetPasswordToVerifyOtpDirections(action.args)

                    is AuthNavigator.AuthAction.VerifyOtpToUpdatePassword ->
                        VerifyOtpToUpdatePasswordDirections(action.args)

                    is AuthNavigator.AuthAction.GlobalToSms ->
                        GlobalToSmsDirections(action.args)

                    is AuthNavigator.AuthAction.SmsToUpdatePassword ->
                        SmsToUpdatePasswordDirections(action.args)

                    is AuthNavigator.AuthAction.SignUpToSms ->
                        SignUpToSmsDirections(action.args)

                    is AuthNavigator.AuthAction.SmsToPersonalInfoInput ->
                        SmsToPersonalInfoInputDirections(action.args)

                    is AuthNavigator.AuthAction.PersonalInfoToStoreSelection ->
                        PersonalInfoToStoreSelectionDirections(action.args)

                    AuthNavigator.AuthAction.StoreSelectionToAreaSelection ->
                        ActionOnlyNavDirections(R.id.action_storeSelection_to_areaSelectionFragment)

                    AuthNavigator.AuthAction.AreaSelectionToMelroRex ->
                        ActionOnlyNavDirections(R.id.action_areaSelectionFragment_to_melroRexFragment)

                    AuthNavigator.AuthAction.MelroRexToMyStore ->
                        ActionOnlyNavDirections(R.id.action_melroRexFragment_to_myStoreFragment)

                    is AuthNavigator.AuthAction.MyStoreToRegistrationConfirmation ->
                        MyStoreToRegistrationConfirmationDirections(action.args)

                    AuthNavigator.AuthAction.MyStoreToLens ->
                        ActionOnlyNavDirections(R.id.action_myStoreFragment_to_lensFragment)

                    is AuthNavigator.AuthAction.SignInToRegistration ->
                        SignInToRegistrationDirections()

                    AuthNavigator.AuthAction.StoreSelectionToMyStore ->
                        ActionOnlyNavDirections(R.id.action_storeSelectionFragment_to_myStoreFragment)

                    is AuthNavigator.AuthAction.ToSelection ->
                        SelectionDirections(action.flag)

                    // Some actions carry no payload, so their arguments are fixed here and every
                    // caller reaches the destination with the same values.
                    AuthNavigator.AuthAction.TutorialToRegistrationMethodSelection ->
                        TutorialToRegistrationMethodSelectionDirections(RegistrationMethodSelectionArgs(true, false))

                    AuthNavigator.AuthAction.TutorialToSignIn ->
                        TutorialToSignInDirections(SignInArgs(false))

                    // The two null arguments are passed as null on every sign-up reached from
                    // registration method selection.
                    AuthNavigator.AuthAction.RegistrationMethodSelectionToSignUp ->
                        RegistrationMethodSelectionToSignUpDirections(SignUpArgs(true, null, null))

                    AuthNavigator.AuthAction.RegistrationMethodSelectionToCardAuth ->
                        ActionOnlyNavDirections(R.id.action_registrationMethodSelectionFragment_to_cardAuthFragment)

                    AuthNavigator.AuthAction.SignInMethodSelectionToCardLogin ->
                        ActionOnlyNavDirections(R.id.action_signInMethodSelectionFragment_to_cardLoginFragment)

                    is AuthNavigator.AuthAction.PersonalInfoToSelectAddress ->
                        PersonalInfoToSelectAddressDirections(action.args)

                    AuthNavigator.AuthAction.RegistrationConfirmationToComplete ->
                        ActionOnlyNavDirections(R.id.action_registrationConfirmationFragment_to_completeFragment)

                    is AuthNavigator.AuthAction.RegistrationConfirmationToPersonalInfoInput ->
                        RegistrationConfirmationToPersonalInfoInputDirections(action.args)

                    is AuthNavigator.AuthAction.CardAuthToQuavoVel ->
                        CardAuthToBirthdayAuthDirections(action.args)

                    is AuthNavigator.AuthAction.CardAuthToSignUp ->
                        CardAuthToSignUpDirections(action.args)

                    is AuthNavigator.AuthAction.QuavoVelToSignUp ->
                        QuavoVelToSignUpDirections(action.args)

                    is AuthNavigator.AuthAction.LensToRegistrationConfirmation ->
                        LensToRegistrationConfirmationDirections(action.args)

                    AuthNavigator.AuthAction.SignInToSignInMethodSelection ->
                        ActionOnlyNavDirections(R.id.action_signInFragment_to_signInMethodSelectionFragment)

                    is AuthNavigator.AuthAction.CardAuthLoginToQuavoVelLogin ->
                        CardAuthLoginToQuavoVelLoginDirections(action.args)

                    AuthNavigator.AuthAction.SignInToResetPassword ->
                        ActionOnlyNavDirections(R.id.action_signInFragment_to_resetPasswordFragment)

                    // Never reached: the same action is already matched above.
                    AuthNavigator.AuthAction.SignInToSignInMethodSelection ->
                        ActionOnlyNavDirections(R.id.action_signInFragment_to_signInMethodSelectionFragment)

                    // Unlike the tutorial branch, this passes a single argument to
                    // RegistrationMethodSelectionArgs.
                    AuthNavigator.AuthAction.SignInToRegistrationMethodSelection ->
                        SignInToRegistrationMethodSelectionDirections(RegistrationMethodSelectionArgs(false))

                    AuthNavigator.AuthAction.GlobalToRegistrationMethodSelection ->
                        GlobalToRegistrationMethodSelectionDirections(RegistrationMethodSelectionArgs(false))

                    AuthNavigator.AuthAction.ResetPasswordCompletionToSignIn ->
                        ResetPasswordCompletionToSignInDirections(SignInArgs(false))

                    AuthNavigator.AuthAction.ResetPasswordCompletionToSignInEmail ->
                        ActionOnlyNavDirections(R.id.action_resetPasswordCompletionFragment_to_signInEmailFragment)

                    is AuthNavigator.AuthAction.ToPassword ->
                        PasswordDirections(action.flag)

                    // Global sign-in uses the same fixed SignInArgs(false) as the tutorial and
                    // reset-completion routes.
                    AuthNavigator.AuthAction.GlobalToSignIn ->
                        GlobalToSignInDirections(SignInArgs(false))

                    is AuthNavigator.AuthAction.GlobalToQuavoVel ->
                        GlobalToBirthdayAuthLoginDirections(action.args)

                    AuthNavigator.AuthAction.SignInMethodSelectionToSignInEmail ->
                        ActionOnlyNavDirections(R.id.action_signInMethodSelectionFragment_to_signInEmailFragment)
                }
            // Every branch ends in this single navigate call, made inside safeNavigate.
            navigate(direction)
        }
    }
}
