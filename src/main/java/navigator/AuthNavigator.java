/*
 * Defines the contract through which authentication screens request navigation: a caller hands a
 * Fragment and an AuthAction to navigate, and each AuthAction subtype names one move between
 * screens. Moves that need data hold one final args field, set once in the constructor. Moves that
 * need none are singletons reached through a static INSTANCE field. Every object-carrying type
 * except StoreSelection defines equals, hashCode and toString over that one field, so two such
 * actions with equal args compare equal and hash alike. The field-less singletons keep Object
 * identity, two types carry a boolean flag instead, and SignInToTerms carries nothing yet
 * overrides all three methods with constants.
 */
package navigator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.torronor.majica.features.auth.navigator.args.QuavoVelArgs;
import com.torronor.majica.features.auth.navigator.args.QuavoVelLoginArgs;
import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs;
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs;
import com.torronor.majica.features.auth.navigator.args.SelectAddressArgs;
import com.torronor.majica.features.auth.navigator.args.SignUpArgs;
import com.torronor.majica.features.auth.navigator.args.SmsArgs;
import com.torronor.majica.features.auth.navigator.args.StoreSelectionArgs;
import com.torronor.majica.features.auth.navigator.args.UpdatePasswordArgs;
import com.torronor.majica.features.auth.navigator.args.VerifyOtpArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each of the three methods takes a non-null Fragment as its first parameter. An interface holds
 * no instance state, so callers supply the fragment on every call.
 */
public interface AuthNavigator {
    /**
     * Declared void, so no success or failure flag reaches the caller through this method.
     */
    void popBackStack(@NonNull Fragment fragment);

    NavController findNavController(@NonNull Fragment fragment);

    /**
     * The concrete AuthAction subtype, together with its public args field where one exists, is
     * all the information an action contributes to this call.
     */
    void navigate(@NonNull Fragment fragment, @NonNull AuthAction authAction);

    /**
     * Marker interface with no methods: a type becomes an action only by implementing it. Every
     * nested class here is final and implicitly public and static, so no action can be subclassed,
     * and each instanceof test in equals amounts to an exact-class test.
     */
    interface AuthAction {
        /**
         * Template for the arg-carrying actions: one public final args field, equals and hashCode
         * that depend on it alone, and a toString of the form ClassName(args=...). SmsArgs is also
         * carried by ResetPasswordToSms, SignInEmailToSms and SignInToSms. Equal args in different
         * classes never make the actions equal, because equals checks the class first.
         */
        final class SignUpToSms implements AuthAction {
            /**
             * Public and final, so it is assigned once in the constructor and read directly by
             * whoever handles the action; no getter exists.
             */
            @NonNull public final SmsArgs args;

            public SignUpToSms(@NonNull SmsArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                // Identity shortcut: an action is always equal to itself, and this path never
                // touches args.
                if (this == object) {
                    return true;
                }

                // instanceof yields false for null, so equals(null) returns false here. Because
                // the class is final, this test also rejects every other action type.
                if (!(object instanceof SignUpToSms)) {
                    return false;
                }

                // The cast cannot fail once the instanceof test above has passed.
                SignUpToSms other = (SignUpToSms) object;
                // Equality of the action rests entirely on Intrinsics.areEqual applied to the two args
                // objects, so it follows the args type's own notion of equality.
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                // Delegates to args.hashCode(), which keeps it consistent with equals: actions
                // with equal args produce equal hashes, as HashMap and HashSet keys require.
                // Unlike Intrinsics.areEqual, this call does not tolerate a null args.
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                // String concatenation calls args.toString(), so the text depends on the args
                // type; a null args would print as SignUpToSms(args=null).
                return "SignUpToSms(args=" + args + ")";
            }
        }

        /**
         * Same shape as SignUpToSms but carries SignUpArgs, which CardAuthToSignUp also carries.
         * The two classes are never equal to each other, even when they hold the same args object.
         */
        final class QuavoVelToSignUp implements AuthAction {
            @NonNull public final SignUpArgs args;

            public QuavoVelToSignUp(@NonNull SignUpArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof QuavoVelToSignUp)) {
                    return false;
                }

                QuavoVelToSignUp other = (QuavoVelToSignUp) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "QuavoVelToSignUp(args=" + args + ")";
            }
        }

        final class CardAuthToSignUp implements AuthAction {
            @NonNull public final SignUpArgs args;

            public CardAuthToSignUp(@NonNull SignUpArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof CardAuthToSignUp)) {
                    return false;
                }

                CardAuthToSignUp other = (CardAuthToSignUp) object;
                // Intrinsics.areEqual(a, b) is true when both are null or when a.equals(b) holds.
                // An args type without its own equals therefore makes this comparison one of
                // identity.
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "CardAuthToSignUp(args=" + args + ")";
            }
        }

        /**
         * The only action that carries QuavoVelArgs. The login variants carry
         * QuavoVelLoginArgs instead.
         */
        final class CardAuthToQuavoVel implements AuthAction {
            @NonNull public final QuavoVelArgs args;

            public CardAuthToQuavoVel(@NonNull QuavoVelArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof CardAuthToQuavoVel)) {
                    return false;
                }

                CardAuthToQuavoVel other = (CardAuthToQuavoVel) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "CardAuthToQuavoVel(args=" + args + ")";
            }
        }

        /**
         * Second holder of SmsArgs. Code that handles actions must test the class, not the args,
         * to tell the four SmsArgs holders apart.
         */
        final class ResetPasswordToSms implements AuthAction {
            @NonNull public final SmsArgs args;

            public ResetPasswordToSms(@NonNull SmsArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof ResetPasswordToSms)) {
                    return false;
                }

                ResetPasswordToSms other = (ResetPasswordToSms) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "ResetPasswordToSms(args=" + args + ")";
            }
        }

        /**
         * The only action carrying VerifyOtpArgs.
         */
        final class ResetPasswordToVerifyOtp implements AuthAction {
            @NonNull public final VerifyOtpArgs args;

            public ResetPasswordToVerifyOtp(@NonNull VerifyOtpArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof ResetPasswordToVerifyOtp)) {
                    return false;
                }

                ResetPasswordToVerifyOtp other = (ResetPasswordToVerifyOtp) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "ResetPasswordToVerifyOtp(args=" + args + ")";
            }
        }

        /**
         * Field-less action exposed as one shared object. The static initializer assigns INSTANCE
         * when the class is first initialized, which behaves the same as the inline initializers
         * used by ConfirmationToHome and others. No equals is defined, so a separately built new
         * PasswordRecovery() is not equal to INSTANCE; comparisons match only when INSTANCE itself
         * is passed.
         */
        final class PasswordRecovery implements AuthAction {
            public static final AuthAction.PasswordRecovery INSTANCE;
            static {
                INSTANCE = new AuthAction.PasswordRecovery();
            }
        }

        /**
         * Carries a primitive boolean rather than an args object, so equals compares with == and
         * there is no null case.
         */
        final class PersonalTermsToMajicaTerms implements AuthAction {
            public final boolean args;

            @NonNull
            @Override
            public final String toString() {
                return "PersonalTermsToMajicaTerms(args=" + args + ")";
            }

            @Override
            public final int hashCode() {
                // Maps the flag to 0 or 1 in two steps. For args true, n is 1 and the method
                // returns 1; for args false, n is 0 and it returns 0. Equal flags therefore hash
                // alike, which is consistent with equals.
                int n = args ? 1 : 0;
                return n != 0 ? 1 : 0;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                // Inverted form of the usual check: only a different reference goes on to the
                // class test and the field comparison, while the same reference falls through to
                // return true.
                if (this != object) {
                    if (!(object instanceof AuthAction.PersonalTermsToMajicaTerms)) {
                        return false;
                    }
                    // For example, new PersonalTermsToMajicaTerms(true) equals another instance
                    // built with true, but not one built with false.
                    return args == ((AuthAction.PersonalTermsToMajicaTerms)object).args;
                }
                return true;
            }

            public PersonalTermsToMajicaTerms(boolean args) {
                this.args = args;
            }
        }

        final class VerifyOtpToSuccess implements AuthAction {
            public static final AuthAction.VerifyOtpToSuccess INSTANCE;
            static {
                INSTANCE = new AuthAction.VerifyOtpToSuccess();
            }
        }

        /**
         * Uses an inline initializer instead of a static block; INSTANCE is still created once,
         * when the class is first initialized.
         */
        final class ConfirmationToHome implements AuthAction {
            public static final ConfirmationToHome INSTANCE = new ConfirmationToHome();
        }

        /**
         * Mirrors PersonalTermsToMajicaTerms: a boolean flag, a hash of 1 or 0, and equals by ==.
         * The instanceof test keeps the two classes unequal even when both hold the same flag.
         */
        final class UpdatePasswordToUpdatePasswordCompletion implements AuthAction {
            public final boolean args;

            @NonNull
            @Override
            public final String toString() {
                return "UpdatePasswordToUpdatePasswordCompletion(args=" + args + ")";
            }

            @Override
            public final int hashCode() {
                int n = args ? 1 : 0;
                // true gives 1 and false gives 0, so only two hash values exist across all
                // instances.
                return n != 0 ? 1 : 0;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (!(object instanceof AuthAction.UpdatePasswordToUpdatePasswordCompletion)) {
                        return false;
                    }
                    return args == ((AuthAction.UpdatePasswordToUpdatePasswordCompletion)object).args;
                }
                return true;
            }

            public UpdatePasswordToUpdatePasswordCompletion(boolean args) {
                this.args = args;
            }
        }

        /**
         * Carries UpdatePasswordArgs, which SmsToUpdatePassword also carries; only the class tells
         * the two apart in equals.
         */
        final class VerifyOtpToUpdatePassword implements AuthAction {
            @NonNull public final UpdatePasswordArgs args;

            public VerifyOtpToUpdatePassword(@NonNull UpdatePasswordArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof VerifyOtpToUpdatePassword)) {
                    return false;
                }

                VerifyOtpToUpdatePassword other = (VerifyOtpToUpdatePassword) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "VerifyOtpToUpdatePassword(args=" + args + ")";
            }
        }

        final class SignInToEmail implements AuthAction {
            public static final AuthAction.SignInToEmail INSTANCE;
            static {
                INSTANCE = new AuthAction.SignInToEmail();
            }
        }

        /**
         * The only action carrying SelectAddressArgs.
         */
        final class PersonalInfoToSelectAddress implements AuthAction {
            @NonNull public final SelectAddressArgs args;

            public PersonalInfoToSelectAddress(@NonNull SelectAddressArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof PersonalInfoToSelectAddress)) {
                    return false;
                }

                PersonalInfoToSelectAddress other = (PersonalInfoToSelectAddress) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "PersonalInfoToSelectAddress(args=" + args + ")";
            }
        }

        /**
         * Unlike every other action that carries an args object, this class overrides none of
         * equals, hashCode or toString. Two instances with equal args are therefore unequal, hash
         * by identity, and print as the default Object text of class name and hash code.
         */
        final class StoreSelection implements AuthAction {
            @NonNull public final StoreSelectionArgs args;

            public StoreSelection(@NonNull StoreSelectionArgs args) {
                this.args = args;
            }
        }

        final class UpdatePasswordCompletionToSignIn implements AuthAction {
            public static final AuthAction.UpdatePasswordCompletionToSignIn INSTANCE;
            static {
                INSTANCE = new AuthAction.UpdatePasswordCompletionToSignIn();
            }
        }

        final class TermsToSignUp implements AuthAction {
            public static final AuthAction.TermsToSignUp INSTANCE;
            static {
                INSTANCE = new AuthAction.TermsToSignUp();
            }
        }

        final class SmsToUpdatePassword implements AuthAction {
            @NonNull public final UpdatePasswordArgs args;

            public SmsToUpdatePassword(@NonNull UpdatePasswordArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof SmsToUpdatePassword)) {
                    return false;
                }

                SmsToUpdatePassword other = (SmsToUpdatePassword) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "SmsToUpdatePassword(args=" + args + ")";
            }
        }

        final class SignInToCardAuth implements AuthAction {
            public static final AuthAction.SignInToCardAuth INSTANCE;
            static {
                INSTANCE = new AuthAction.SignInToCardAuth();
            }
        }

        final class MajicaTermsToPersonal implements AuthAction {
            public static final AuthAction.MajicaTermsToPersonal INSTANCE;
            static {
                INSTANCE = new AuthAction.MajicaTermsToPersonal();
            }
        }

        final class QuavoVelLoginToHome implements AuthAction {
            public static final QuavoVelLoginToHome INSTANCE = new QuavoVelLoginToHome();
        }

        final class NavigateToHome implements AuthAction {
            public static final AuthAction.NavigateToHome INSTANCE = new AuthAction.NavigateToHome();
        }
        /**
         * Has no field, yet overrides all three methods. Every instance hashes to 0, every
         * instance equals every other SignInToTerms, and toString always reports args=false.
         * Unlike the field-less singletons, a freshly built instance compares equal to any other
         * instance of this class.
         */
        final class SignInToTerms implements AuthAction {
            @Override
            public final int hashCode() {
                return 0;
            }

            @NonNull
            @Override
            public final String toString() {
                return "SignInToTerms(args=false)";
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                // Both outcomes for a SignInToTerms argument are true, so the reference test only
                // skips the instanceof check; any other type, or null, returns false.
                if (this != object) {
                    if (!(object instanceof AuthAction.SignInToTerms)) return false;
                    return true;
                }
                return true;
            }
        }

        /**
         * Carries QuavoVelLoginArgs, as CardAuthLoginToQuavoVelLogin does. Equal args in
         * the two classes still do not make the actions equal.
         */
        final class GlobalToQuavoVel implements AuthAction {
            @NonNull public final QuavoVelLoginArgs args;

            public GlobalToQuavoVel(@NonNull QuavoVelLoginArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof GlobalToQuavoVel)) {
                    return false;
                }

                GlobalToQuavoVel other = (GlobalToQuavoVel) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "GlobalToQuavoVel(args=" + args + ")";
            }
        }

        final class PersonalInfoToConfirmation implements AuthAction {
            public static final PersonalInfoToConfirmation INSTANCE = new PersonalInfoToConfirmation();
        }

        final class QuavoVelLoginToLogin implements AuthAction {
            public static final AuthAction.QuavoVelLoginToLogin INSTANCE;
            static {
                INSTANCE = new AuthAction.QuavoVelLoginToLogin();
            }
        }

        /**
         * Third holder of SmsArgs; equality needs both the same class and equal args.
         */
        final class SignInEmailToSms implements AuthAction {
            @NonNull public final SmsArgs args;

            public SignInEmailToSms(@NonNull SmsArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof SignInEmailToSms)) {
                    return false;
                }

                SignInEmailToSms other = (SignInEmailToSms) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "SignInEmailToSms(args=" + args + ")";
            }
        }

        /**
         * Inside the interface, CloseAuth and AuthAction.CloseAuth name the same nested class, so
         * the shorter spelling here does not change which class is built.
         */
        final class CloseAuth implements AuthAction {
            public static final CloseAuth INSTANCE;
            static {
                INSTANCE = new CloseAuth();
            }
        }

        final class BackToLogin implements AuthAction {
            public static final BackToLogin INSTANCE;
            static {
                INSTANCE = new BackToLogin();
            }
        }

        final class MajicaTermsToSignIn implements AuthAction {
            public static final AuthAction.MajicaTermsToSignIn INSTANCE;
            static {
                INSTANCE = new AuthAction.MajicaTermsToSignIn();
            }
        }

        /**
         * ConfirmationArgs is shared with LensToRegistrationConfirmation; equals keeps the two
         * apart by class, so equal args alone never match across them.
         */
        final class MyStoreToRegistrationConfirmation implements AuthAction {
            @NonNull public final ConfirmationArgs args;

            public MyStoreToRegistrationConfirmation(@NonNull ConfirmationArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof MyStoreToRegistrationConfirmation)) {
                    return false;
                }

                MyStoreToRegistrationConfirmation other = (MyStoreToRegistrationConfirmation) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "MyStoreToRegistrationConfirmation(args=" + args + ")";
            }
        }

        final class ResetPasswordToSignIn implements AuthAction {
            public static final AuthAction.ResetPasswordToSignIn INSTANCE;
            static {
                INSTANCE = new AuthAction.ResetPasswordToSignIn();
            }
        }

        /**
         * Fourth holder of SmsArgs. Its hashCode matches the other holders for the same args, but
         * equals still separates them, so they can share a hash bucket without colliding as keys.
         */
        final class SignInToSms implements AuthAction {
            @NonNull public final SmsArgs args;

            public SignInToSms(@NonNull SmsArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof SignInToSms)) {
                    return false;
                }

                SignInToSms other = (SignInToSms) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "SignInToSms(args=" + args + ")";
            }
        }

        final class LoginToSignUp implements AuthAction {
            public static final AuthAction.LoginToSignUp INSTANCE;
            static {
                INSTANCE = new AuthAction.LoginToSignUp();
            }
        }

        final class CardAuthToSignIn implements AuthAction {
            public static final CardAuthToSignIn INSTANCE = new CardAuthToSignIn();
        }

        /**
         * PersonalInfoArgs is shared with SmsToPersonalInfoInput; as with the other shared args
         * types, the class decides equality before the args are compared.
         */
        final class RegistrationConfirmationToPersonalInfoInput implements AuthAction {
            @NonNull public final PersonalInfoArgs args;

            public RegistrationConfirmationToPersonalInfoInput(@NonNull PersonalInfoArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof RegistrationConfirmationToPersonalInfoInput)) {
                    return false;
                }

                RegistrationConfirmationToPersonalInfoInput other = (RegistrationConfirmationToPersonalInfoInput) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "RegistrationConfirmationToPersonalInfoInput(args=" + args + ")";
            }
        }

        final class CardAuthBack implements AuthAction {
            public static final AuthAction.CardAuthBack INSTANCE;
            static {
                INSTANCE = new AuthAction.CardAuthBack();
            }
        }

        /**
         * Carries no data, so for this move navigate receives nothing beyond the fragment passed
         * with it.
         */
        final class NavigateBack implements AuthAction {
            public static final AuthAction.NavigateBack INSTANCE = new AuthAction.NavigateBack();
        }

        /**
         * Second holder of ConfirmationArgs; a HashSet can contain this action and a
         * MyStoreToRegistrationConfirmation built from the same args as two separate elements.
         */
        final class LensToRegistrationConfirmation implements AuthAction {
            @NonNull public final ConfirmationArgs args;

            public LensToRegistrationConfirmation(@NonNull ConfirmationArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof LensToRegistrationConfirmation)) {
                    return false;
                }

                LensToRegistrationConfirmation other = (LensToRegistrationConfirmation) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "LensToRegistrationConfirmation(args=" + args + ")";
            }
        }

        final class ResetPasswordToCompletion implements AuthAction {
            public static final AuthAction.ResetPasswordToCompletion INSTANCE;
            static {
                INSTANCE = new AuthAction.ResetPasswordToCompletion();
            }
        }

        final class SignInToPasswordReset implements AuthAction {
            public static final AuthAction.SignInToPasswordReset INSTANCE;
            static {
                INSTANCE = new AuthAction.SignInToPasswordReset();
            }
        }

        /**
         * Second holder of PersonalInfoArgs, with the same equals, hashCode and toString shape as
         * RegistrationConfirmationToPersonalInfoInput.
         */
        final class SmsToPersonalInfoInput implements AuthAction {
            @NonNull public final PersonalInfoArgs args;

            public SmsToPersonalInfoInput(@NonNull PersonalInfoArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof SmsToPersonalInfoInput)) {
                    return false;
                }

                SmsToPersonalInfoInput other = (SmsToPersonalInfoInput) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "SmsToPersonalInfoInput(args=" + args + ")";
            }
        }

        /**
         * Shares QuavoVelLoginArgs with GlobalToQuavoVel; when either is logged, the class name at
         * the start of its toString is what distinguishes them.
         */
        final class CardAuthLoginToQuavoVelLogin implements AuthAction {
            @NonNull public final QuavoVelLoginArgs args;

            public CardAuthLoginToQuavoVelLogin(@NonNull QuavoVelLoginArgs args) {
                this.args = args;
            }

            @Override
            public final boolean equals(@Nullable Object object) {
                if (this == object) {
                    return true;
                }

                if (!(object instanceof CardAuthLoginToQuavoVelLogin)) {
                    return false;
                }

                CardAuthLoginToQuavoVelLogin other = (CardAuthLoginToQuavoVelLogin) object;
                if (!Intrinsics.areEqual(args, other.args)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return args.hashCode();
            }

            @NonNull
            @Override
            public final String toString() {
                return "CardAuthLoginToQuavoVelLogin(args=" + args + ")";
            }
        }
    
        // Field-less moves named by NavControllerAuthNavigator; like the other singletons they
        // compare by identity with INSTANCE.
        final class SignInToSignInMethodSelection implements AuthAction {
            /**
             * Each INSTANCE below is built by an inline initializer when its own nested class is
             * first initialized, so the first access to that field creates the object, not the
             * loading of AuthNavigator.
             */
            public static final SignInToSignInMethodSelection INSTANCE = new SignInToSignInMethodSelection();
        }

        final class SignInToResetPassword implements AuthAction {
            public static final SignInToResetPassword INSTANCE = new SignInToResetPassword();
        }

        final class SignInToRegistrationMethodSelection implements AuthAction {
            public static final SignInToRegistrationMethodSelection INSTANCE = new SignInToRegistrationMethodSelection();
        }

        final class SignInToRegistration implements AuthAction {
            public static final SignInToRegistration INSTANCE = new SignInToRegistration();
        }

        final class SignInMethodSelectionToCardLogin implements AuthAction {
            public static final SignInMethodSelectionToCardLogin INSTANCE = new SignInMethodSelectionToCardLogin();
        }

        final class SignInMethodSelectionToSignInEmail implements AuthAction {
            public static final SignInMethodSelectionToSignInEmail INSTANCE = new SignInMethodSelectionToSignInEmail();
        }

        final class TutorialToRegistrationMethodSelection implements AuthAction {
            public static final TutorialToRegistrationMethodSelection INSTANCE = new TutorialToRegistrationMethodSelection();
        }

        final class TutorialToSignIn implements AuthAction {
            public static final TutorialToSignIn INSTANCE = new TutorialToSignIn();
        }

        final class GlobalToSignIn implements AuthAction {
            public static final GlobalToSignIn INSTANCE = new GlobalToSignIn();
        }

        final class GlobalToRegistrationMethodSelection implements AuthAction {
            public static final GlobalToRegistrationMethodSelection INSTANCE = new GlobalToRegistrationMethodSelection();
        }

        /**
         * Field-less, unlike StoreSelection, which carries StoreSelectionArgs; the two are
         * distinct types and never compare equal.
         */
        final class StoreSelectionToAreaSelection implements AuthAction {
            public static final StoreSelectionToAreaSelection INSTANCE = new StoreSelectionToAreaSelection();
        }

        final class StoreSelectionToMyStore implements AuthAction {
            public static final StoreSelectionToMyStore INSTANCE = new StoreSelectionToMyStore();
        }

        final class AreaSelectionToMelroRex implements AuthAction {
            public static final AreaSelectionToMelroRex INSTANCE = new AreaSelectionToMelroRex();
        }

        final class MelroRexToMyStore implements AuthAction {
            public static final MelroRexToMyStore INSTANCE = new MelroRexToMyStore();
        }

        final class MyStoreToLens implements AuthAction {
            public static final MyStoreToLens INSTANCE = new MyStoreToLens();
        }

        /**
         * Declares no constructor of its own, so the implicit public no-argument constructor still
         * allows extra instances, and each of them compares unequal to INSTANCE.
         */
        final class RegistrationConfirmationToComplete implements AuthAction {
            public static final RegistrationConfirmationToComplete INSTANCE = new RegistrationConfirmationToComplete();
        }
    }
}
