/*
 * Declares the navigation contract the screens call: a caller builds one NavDirection value and
 * passes it to navigate, and the implementation turns it into a move on the androidx
 * NavController, which is also exposed for direct back-stack work. NavDirection is sealed, so
 * every possible direction is listed here and an exhaustive when over it must gain a branch
 * whenever a direction is added. Directions come in three kinds: objects without data, plain
 * classes without data compared by identity, and data classes whose arguments travel as public
 * Java fields.
 */
package app.navigation

import androidx.navigation.NavController
import com.torronor.majica.navigator.args.BarcodeArgs
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.ErrorBiometricArgs
import com.torronor.majica.navigator.args.GiftArgs
import com.torronor.majica.navigator.args.CydeLiaArgs
import com.torronor.majica.navigator.args.GlobalMessageDetailArgs
import com.torronor.majica.navigator.args.IntegrateArgs
import com.torronor.majica.navigator.args.MaintenanceNotificationArgs
import com.torronor.majica.navigator.args.MaintenancePaymentArgs
import com.torronor.majica.navigator.args.MdcCompleteArgs
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs
import com.torronor.majica.navigator.args.MyPageMenuArgs
import com.torronor.majica.navigator.args.OfflineErrorArgs
import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.navigator.args.RegisterSmsArgs
import com.torronor.majica.navigator.args.ResetPasswordArgs
import com.torronor.majica.navigator.args.SelectAddressMemberInfoArgs
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import com.torronor.majica.navigator.args.UpdateMelroRexPopupArgs
import com.torronor.majica.navigator.args.UpdateMemberInfoArgs
import com.torronor.majica.navigator.args.UpdateMyStoreArgs
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs
import com.torronor.majica.navigator.args.WebViewArgs

/**
 * Runs a navigation given as a NavDirection: each direction names one screen to go to, with
 * the arguments that screen takes; markers without arguments are single objects.
 */
interface AppNavigator {
    /**
     * Takes exactly one direction per call; which NavController action each subtype triggers is
     * decided by the implementation, since the direction only carries data.
     */
    fun navigate(direction: NavDirection)

    /**
     * Declared with no arguments, so it carries no destination or result; what it pops depends on
     * the implementation.
     */
    fun popBackStack()

    /**
     * Exposes the androidx NavController directly, so callers can change the back stack without
     * going through navigate.
     */
    val navController: NavController

    /**
     * Navigation destinations passed to [AppNavigator.navigate].
     */
    sealed interface NavDirection {

        /**
         * Has no other state, so two instances never compare equal; tell it apart from
         * DisabledDirection with an is check or the enabled field.
         */
        class EnabledDirection : NavDirection {
            /** Always true for this type, the counterpart of DisabledDirection. */
            @JvmField
            val enabled: Boolean = true
        }

        /**
         * enabled is a val with an initializer, so it is fixed at false for every instance and
         * cannot be set by callers.
         */
        class DisabledDirection : NavDirection {
            /** Always false for this type, the counterpart of EnabledDirection. */
            @JvmField
            val enabled: Boolean = false
        }

        /**
         * Every object from here to ReviewDirection is a single instance with no fields, so a when
         * can match it by equality or by is, and navigate gets no arguments with it.
         */
        object TimerDirection : NavDirection

        object DismissDirection : NavDirection

        object ClearDirection : NavDirection

        object RefreshDirection : NavDirection

        object FeedDirection : NavDirection

        object FavoriteDirection : NavDirection

        object InboxDirection : NavDirection

        object SettingsDirection : NavDirection

        object MenuDirection : NavDirection

        object ScanDirection : NavDirection

        object CouponDirection : NavDirection

        object StoreDirection : NavDirection

        object MapDirection : NavDirection

        object ProfileDirection : NavDirection

        object HomeDirection : NavDirection

        object OrderDirection : NavDirection

        object HistoryDirection : NavDirection

        object PaymentDirection : NavDirection

        object LogoutDirection : NavDirection

        object LoginDirection : NavDirection

        object ConfirmDirection : NavDirection

        object CancelDirection : NavDirection

        object UpdateDirection : NavDirection

        object SearchDirection : NavDirection

        object ShowListDirection : NavDirection

        object MapToListDirection : NavDirection

        object NoticeDirection : NavDirection

        object HelpDirection : NavDirection

        object PolicyDirection : NavDirection

        object AboutDirection : NavDirection

        object ReviewDirection : NavDirection

        /**
         * The message list, opened from the payment tab's message button.
         */
        object MessageListDirection : NavDirection

        /**
         * Like the other data classes below, it compares by its arguments, so two instances built
         * from equal args are equal; JvmField makes args a public field for Java callers.
         */
        data class HomeToChargeDirection(@JvmField val args: MoneyChargeInformationArgs?) : NavDirection

        /**
         * The three ids are required Ints while tabSelected is nullable, so a caller may leave the
         * tab unset; no range is enforced on the ids here.
         */
        data class GlobalToStoreItemInfoDirection(@JvmField val groupId: Int, @JvmField val storeId: Int, @JvmField val serialStoreId: Int, @JvmField val tabSelected: Int?) : NavDirection

        data class HomeToSNSDirection(@JvmField val args: MyPageMenuArgs?) : NavDirection

        data class SnsToWebViewInstagramDirection(@JvmField val args: WebViewArgs?) : NavDirection

        /**
         * Carries two loose values instead of an args object; hospitalName may be null
         * independently of contactFlg.
         */
        data class SnsToMemberContactDirection(@JvmField val contactFlg: Boolean, @JvmField val hospitalName: String?) : NavDirection

        data class CouponDetailToCouponDetailProcessDirection(@JvmField val args: CouponDetailArgs?) : NavDirection

        /**
         * A plain class, not a data class or object: it has no fields and equals uses identity, so
         * each new instance is a distinct value.
         */
        class CouponListToTelroNexDirection : NavDirection

        data class HomeToResetPasswordAccountDirection(@JvmField val args: ResetPasswordArgs?) : NavDirection

        /**
         * popBackTo is a non-null Int, so a caller must always supply one;
         * ResetPasswordToCompletedDirection takes the same single field.
         */
        data class HomeToResetPasswordBoDAccountDirection(@JvmField val popBackTo: Int) : NavDirection

        data class ResetPasswordToCompletedDirection(@JvmField val popBackTo: Int) : NavDirection

        class HomeToErrorBiometricDirection : NavDirection

        data class HomeToStoreSearchDirection(@JvmField val args: StoreSearchContainerArgs?) : NavDirection

        data class HomeToBarCodeDetailDirection(@JvmField val args: BarcodeArgs?) : NavDirection

        /**
         * Unlike the other directions ending in BarCodeDetail, it carries no BarcodeArgs and, as a
         * plain class, compares by identity.
         */
        class NotifyFennelixStoreToBarCodeDetailDirection : NavDirection

        /**
         * The only direction with two Args-typed fields; either may be null, and equality checks
         * both.
         */
        data class GlobalToRegisterSmsFragmentDirection(@JvmField val args: RegisterSmsArgs?, @JvmField val barcodeArgs: BarcodeArgs?) : NavDirection

        data class GlobalToNotifyNorroTroDirection(@JvmField val args: UpdateMelroRexPopupArgs?) : NavDirection

        data class NorroTroToUpdateMyStoreDirection(@JvmField val args: UpdateMyStoreArgs?) : NavDirection

        data class HomeToVerifyPasswordDirection(@JvmField val args: PasswordArgs?) : NavDirection

        class GlobalPopupScreenDirection : NavDirection

        data class GlobalToEGiftDirection(@JvmField val args: GiftArgs?) : NavDirection

        class GlobalToCouponDirection : NavDirection

        data class GlobalToCouponDetailDirection(@JvmField val args: CouponDetailArgs?) : NavDirection

        data class MdcAuthPasswordToMdcAuthCompleteDirection(@JvmField val args: MdcCompleteArgs?) : NavDirection

        data class GlobalToMessageDetailDirection(@JvmField val args: GlobalMessageDetailArgs?) : NavDirection

        data class GlobalToWebViewDirection(@JvmField val args: WebViewArgs?) : NavDirection

        /**
         * Takes the note title and description as two separate nullable Strings rather than an
         * args object.
         */
        data class UcsConfirmToCompleteDirection(@JvmField val noteTitle: String?, @JvmField val noteDescription: String?) : NavDirection

        data class GlobalToAlnovanDetailDirection(@JvmField val args: CydeLiaArgs?) : NavDirection

        data class GlobalMaintenanceNotificationDirection(@JvmField val args: MaintenanceNotificationArgs?) : NavDirection

        data class MaintenancePaymentToBarCodeDetailDirection(@JvmField val args: BarcodeArgs?) : NavDirection

        data class GlobalMaintenancePaymentFragmentDirection(@JvmField val args: MaintenancePaymentArgs?) : NavDirection

        /**
         * MyPageMenuArgs is shared by six directions here, from HomeToSNSDirection to
         * GlobalToLinkInformationFragmentDirection, so only the class tells them apart: equal args
         * in two of them still compare unequal.
         */
        data class HomeToIntegrateDirection(@JvmField val args: MyPageMenuArgs?) : NavDirection

        data class HomeToIntegrateChildDirection(@JvmField val args: IntegrateArgs?) : NavDirection

        data class HomeToObreTiaDirection(@JvmField val args: MyPageMenuArgs?) : NavDirection

        data class HomeToTalbeLiaDirection(@JvmField val args: MyPageMenuArgs?) : NavDirection

        data class HomeToSupportMemberInformationDirection(@JvmField val args: UpdateMemberInfoArgs?) : NavDirection

        data class AccountPasswordToSupportMemberInformationDirection(@JvmField val args: UpdateMemberInfoArgs?) : NavDirection

        data class HomeToMdcBiometricVerifyPasswordDirection(@JvmField val args: PasswordArgs?) : NavDirection

        /**
         * dispScreen is a nullable String sent beside the args, so equality compares it too.
         */
        data class HomeToSecurityDirection(@JvmField val args: MyPageMenuArgs?, @JvmField val dispScreen: String?) : NavDirection

        data class AccountPasswordToErrorBiometricDirection(@JvmField val args: ErrorBiometricArgs?) : NavDirection

        data class GlobalCommonOfflineErrorFragmentDirection(@JvmField val args: OfflineErrorArgs?) : NavDirection

        data class OfflineErrorToBarCodeDetailDirection(@JvmField val args: BarcodeArgs?) : NavDirection

        /**
         * PasswordArgs is also taken by three other password directions, so a when must match the
         * class, not the args, to tell them apart.
         */
        data class ChargeToChargePasswordDirection(@JvmField val args: PasswordArgs?) : NavDirection

        data class ChangePhoneToOTPDirection(@JvmField val args: OtpChangePhoneMailArgs?) : NavDirection

        data class ChangeEmailToOTPDirection(@JvmField val args: OtpChangePhoneMailArgs?) : NavDirection

        data class GlobalToChangePhoneDirection(@JvmField val args: UpdatePhoneEmailArgs?) : NavDirection

        data class GlobalToChangeEmailDirection(@JvmField val args: UpdatePhoneEmailArgs?) : NavDirection

        /**
         * Holds no arguments, unlike GlobalToChangePhoneDirection and GlobalToChangeEmailDirection
         * beside it.
         */
        class GlobalToChangeStoreDirection : NavDirection

        data class SupportMelroRexToStoreInfoDirection(@JvmField val args: StoreSearchContainerArgs?) : NavDirection

        data class TalbeLiaToVerifyPasswordDirection(@JvmField val args: PasswordArgs?) : NavDirection

        data class MemberInfoToSelectAddressDirection(@JvmField val args: SelectAddressMemberInfoArgs?) : NavDirection

        /**
         * The args are nullable like every Args-typed field in NavDirection; no direction here
         * requires non-null arguments.
         */
        data class GlobalToLinkInformationFragmentDirection(@JvmField val args: MyPageMenuArgs?) : NavDirection
    }
}
