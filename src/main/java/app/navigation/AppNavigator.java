package app.navigation;

import androidx.navigation.NavController;

import com.torronor.majica.navigator.args.BarcodeArgs;
import com.torronor.majica.navigator.args.CouponDetailArgs;
import com.torronor.majica.navigator.args.ErrorBiometricArgs;
import com.torronor.majica.navigator.args.GiftArgs;
import com.torronor.majica.navigator.args.CydeLiaArgs;
import com.torronor.majica.navigator.args.GlobalMessageDetailArgs;
import com.torronor.majica.navigator.args.IntegrateArgs;
import com.torronor.majica.navigator.args.MaintenanceNotificationArgs;
import com.torronor.majica.navigator.args.MaintenancePaymentArgs;
import com.torronor.majica.navigator.args.MdcCompleteArgs;
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs;
import com.torronor.majica.navigator.args.MyPageMenuArgs;
import com.torronor.majica.navigator.args.OfflineErrorArgs;
import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs;
import com.torronor.majica.navigator.args.PasswordArgs;
import com.torronor.majica.navigator.args.RegisterSmsArgs;
import com.torronor.majica.navigator.args.ResetPasswordArgs;
import com.torronor.majica.navigator.args.SelectAddressMemberInfoArgs;
import com.torronor.majica.navigator.args.StoreSearchContainerArgs;
import com.torronor.majica.navigator.args.UpdateMelroRexPopupArgs;
import com.torronor.majica.navigator.args.UpdateMemberInfoArgs;
import com.torronor.majica.navigator.args.UpdateMyStoreArgs;
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs;
import com.torronor.majica.navigator.args.WebViewArgs;

import hashing.HashCodes;
import app.charge.Checks;
import text.Strings;

/**
 * Takes any NavDirection; several implementations override equals and hashCode, and some of those
 * hashCode methods throw, so implementations must not hash a direction unless its type is known to
 * hash without error.
 */
public interface AppNavigator {
    void navigate(NavDirection direction);

    /**
     * Declared with no arguments, so it carries no destination or result; what it pops depends on
     * the implementation.
     */
    void popBackStack();

    /**
     * Exposes the androidx NavController directly, so callers can change the back stack without
     * going through navigate.
     */
    NavController getNavController();

    /**
     * Navigation destinations passed to {@link AppNavigator#navigate}.
     */
    interface NavDirection {

        /**
         * Does not override equals, so two separately built EnabledDirection objects compare by
         * identity and are never equal to each other.
         */
        final class EnabledDirection implements NavDirection {
            public final boolean enabled;

            public EnabledDirection() {
                // Always true for this type; the field exists so code holding the concrete type
                // can read the flag without an instanceof check.
                this.enabled = true;
            }
        }

        /**
         * Does not override equals either; each new DisabledDirection is distinct from every other
         * one under equals.
         */
        final class DisabledDirection implements NavDirection {
            public final boolean enabled;

            public DisabledDirection() {
                // Always false for this type, the counterpart of EnabledDirection.
                this.enabled = false;
            }
        }

        /**
         * This and the following plain markers do not override equals or hashCode, so they match
         * by identity; pass INSTANCE, because a freshly constructed marker is not equal to it.
         */
        final class TimerDirection implements NavDirection {
            public static final TimerDirection INSTANCE = new TimerDirection();
        }

        final class DismissDirection implements NavDirection {
            public static final DismissDirection INSTANCE = new DismissDirection();
        }

        final class ClearDirection implements NavDirection {
            public static final ClearDirection INSTANCE = new ClearDirection();
        }

        final class RefreshDirection implements NavDirection {
            public static final RefreshDirection INSTANCE = new RefreshDirection();
        }

        final class FeedDirection implements NavDirection {
            public static final FeedDirection INSTANCE = new FeedDirection();
        }

        final class FavoriteDirection implements NavDirection {
            public static final FavoriteDirection INSTANCE = new FavoriteDirection();
        }

        final class InboxDirection implements NavDirection {
            public static final InboxDirection INSTANCE = new InboxDirection();
        }

        final class SettingsDirection implements NavDirection {
            public static final SettingsDirection INSTANCE = new SettingsDirection();
        }

        final class MenuDirection implements NavDirection {
            public static final MenuDirection INSTANCE = new MenuDirection();
        }

        final class ScanDirection implements NavDirection {
            public static final ScanDirection INSTANCE = new ScanDirection();
        }

        final class CouponDirection implements NavDirection {
            public static final CouponDirection INSTANCE = new CouponDirection();
        }

        final class StoreDirection implements NavDirection {
            public static final StoreDirection INSTANCE = new StoreDirection();
        }

        final class MapDirection implements NavDirection {
            public static final MapDirection INSTANCE = new MapDirection();
        }

        final class ProfileDirection implements NavDirection {
            public static final ProfileDirection INSTANCE = new ProfileDirection();
        }

        final class HomeDirection implements NavDirection {
            public static final HomeDirection INSTANCE = new HomeDirection();
        }

        final class OrderDirection implements NavDirection {
            public static final OrderDirection INSTANCE = new OrderDirection();
        }

        final class HistoryDirection implements NavDirection {
            public static final HistoryDirection INSTANCE = new HistoryDirection();
        }

        final class PaymentDirection implements NavDirection {
            public static final PaymentDirection INSTANCE = new PaymentDirection();
        }

        final class LogoutDirection implements NavDirection {
            public static final LogoutDirection INSTANCE = new LogoutDirection();
        }

        final class LoginDirection implements NavDirection {
            public static final LoginDirection INSTANCE = new LoginDirection();
        }

        final class ConfirmDirection implements NavDirection {
            public static final ConfirmDirection INSTANCE = new ConfirmDirection();
        }

        final class CancelDirection implements NavDirection {
            public static final CancelDirection INSTANCE = new CancelDirection();
        }

        final class UpdateDirection implements NavDirection {
            public static final UpdateDirection INSTANCE = new UpdateDirection();
        }

        final class SearchDirection implements NavDirection {
            public static final SearchDirection INSTANCE = new SearchDirection();
        }

        final class ShowListDirection implements NavDirection {
            public static final ShowListDirection INSTANCE = new ShowListDirection();
        }

        final class MapToListDirection implements NavDirection {
            public static final MapToListDirection INSTANCE = new MapToListDirection();
        }

        final class NoticeDirection implements NavDirection {
            public static final NoticeDirection INSTANCE = new NoticeDirection();
        }

        final class HelpDirection implements NavDirection {
            public static final HelpDirection INSTANCE = new HelpDirection();
        }

        final class PolicyDirection implements NavDirection {
            public static final PolicyDirection INSTANCE = new PolicyDirection();
        }

        final class AboutDirection implements NavDirection {
            public static final AboutDirection INSTANCE = new AboutDirection();
        }

        final class ReviewDirection implements NavDirection {
            public static final ReviewDirection INSTANCE = new ReviewDirection();
        }

        /**
         * The message list, opened from the payment tab's message button.
         */
        final class MessageListDirection implements NavDirection {
            public static final MessageListDirection INSTANCE = new MessageListDirection();
        }

        /**
         * args may be null here: equals and hashCode both handle a null value.
         */
        final class HomeToChargeDirection implements NavDirection {
            public final MoneyChargeInformationArgs args;

            public HomeToChargeDirection(MoneyChargeInformationArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToChargeDirection)) return false;
                HomeToChargeDirection that = (HomeToChargeDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                // A null args hashes to 0, so a direction built with null can still be used as a
                // map key or set element.
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToCharge(args=" + args + ")";
            }
        }

        /**
         * The three ids are primitives compared with ==, while tabSelected is a nullable Integer
         * and is compared through Checks.areEqual.
         */
        final class GlobalToStoreItemInfoDirection implements NavDirection {
            public final int groupId;
            public final int storeId;
            public final int serialStoreId;
            public final Integer tabSelected;

            public GlobalToStoreItemInfoDirection(int groupId, int storeId, int serialStoreId, Integer tabSelected) {
                this.groupId = groupId;
                this.storeId = storeId;
                this.serialStoreId = serialStoreId;
                this.tabSelected = tabSelected;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToStoreItemInfoDirection)) return false;
                GlobalToStoreItemInfoDirection that = (GlobalToStoreItemInfoDirection) o;
                return groupId == that.groupId &&
                    storeId == that.storeId &&
                    serialStoreId == that.serialStoreId &&
                    Checks.areEqual(tabSelected, that.tabSelected);
            }

            @Override
            public int hashCode() {
                // groupId is multiplied by 31 before storeId and serialStoreId are folded in
                // through HashCodes.combine, so the field order affects the result; keep it in
                // step with the field order in equals.
                int result = Integer.hashCode(groupId) * 31;
                result = HashCodes.combine(storeId, result, 31);
                result = HashCodes.combine(serialStoreId, result, 31);
                // A null tabSelected adds 0, so hashCode still works when no tab is chosen.
                return result + (tabSelected == null ? 0 : tabSelected.hashCode());
            }

            @Override
            public String toString() {
                return androidx.activity.e.l("GlobalToStoreItemInfo(groupId=", groupId, ", storeId=", storeId, ", serialStoreId=")
                    .append(serialStoreId).append(", tabSelected=").append(tabSelected).append(")").toString();
            }
        }

        final class HomeToSNSDirection implements NavDirection {
            /**
             * Shared with HomeToIntegrateDirection, HomeToObreTiaDirection and
             * HomeToTalbeLiaDirection; equality is by type first, so equal args under
             * different direction types are still unequal.
             */
            public final MyPageMenuArgs args;

            public HomeToSNSDirection(MyPageMenuArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToSNSDirection)) return false;
                HomeToSNSDirection that = (HomeToSNSDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToSNS(args=" + args + ")";
            }
        }

        final class SnsToWebViewInstagramDirection implements NavDirection {
            public final WebViewArgs args;

            public SnsToWebViewInstagramDirection(WebViewArgs args) {
                // Stored without a null check, but hashCode dereferences args, so a null value
                // makes hashCode throw NullPointerException.
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof SnsToWebViewInstagramDirection)) return false;
                SnsToWebViewInstagramDirection that = (SnsToWebViewInstagramDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                // Requires a non-null args; a null args still works in equals and toString but
                // throws here.
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "SnsToWebViewInstagram(args=" + args + ")";
            }
        }

        /**
         * hospitalName is dereferenced in hashCode, so it must not be null even though the
         * constructor accepts it unchecked.
         */
        final class SnsToMemberContactDirection implements NavDirection {
            public final boolean contactFlg;
            public final String hospitalName;

            public SnsToMemberContactDirection(boolean contactFlg, String hospitalName) {
                this.contactFlg = contactFlg;
                this.hospitalName = hospitalName;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof SnsToMemberContactDirection)) return false;
                SnsToMemberContactDirection that = (SnsToMemberContactDirection) o;
                return contactFlg == that.contactFlg &&
                    Checks.areEqual(hospitalName, that.hospitalName);
            }

            @Override
            public int hashCode() {
                // The flag counts as 1 or 0 before mixing in the name. Example: contactFlg true
                // and hospitalName "A" give 31 * 1 + 65 = 96; with false the result is 65.
                int result = contactFlg ? 1 : 0;
                result = 31 * result + hospitalName.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "SnsToMemberContact(contactFlg=" + contactFlg + ", hospitalName=" + hospitalName + ")";
            }
        }

        /**
         * args may be null; hashCode guards it and returns 0 in that case.
         */
        final class CouponDetailToCouponDetailProcessDirection implements NavDirection {
            public final CouponDetailArgs args;

            public CouponDetailToCouponDetailProcessDirection(CouponDetailArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof CouponDetailToCouponDetailProcessDirection)) return false;
                CouponDetailToCouponDetailProcessDirection that = (CouponDetailToCouponDetailProcessDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "CouponDetailToCouponDetailProcess(args=" + args + ")";
            }
        }

        /**
         * Has no fields; the fixed "args=null" in toString and the null comparison in equals make
         * every instance look alike apart from its type.
         */
        final class CouponListToTelroNexDirection implements NavDirection {

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof CouponListToTelroNexDirection)) return false;
                // Both sides are the literal null, so the result never depends on the state of
                // either instance; once the type check passes, all instances share the same
                // answer.
                return Checks.areEqual(null, null);
            }

            @Override
            public int hashCode() {
                // args is always null, so hashing it throws NullPointerException
                throw null;
            }

            @Override
            public String toString() {
                // Fixed text, since the type has no fields to print.
                return "CouponListToTelroNex(args=null)";
            }
        }

        final class HomeToResetPasswordAccountDirection implements NavDirection {
            /**
             * hashCode dereferences this field without a guard, so callers must pass a non-null
             * ResetPasswordArgs if the direction is ever hashed.
             */
            public final ResetPasswordArgs args;

            public HomeToResetPasswordAccountDirection(ResetPasswordArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToResetPasswordAccountDirection)) return false;
                HomeToResetPasswordAccountDirection that = (HomeToResetPasswordAccountDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToResetPasswordAccount(args=" + args + ")";
            }
        }

        final class HomeToResetPasswordBoDAccountDirection implements NavDirection {
            /**
             * popBackTo is a plain int and is the only field, so equals and hashCode depend on it
             * alone.
             */
            public final int popBackTo;

            public HomeToResetPasswordBoDAccountDirection(int popBackTo) {
                this.popBackTo = popBackTo;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToResetPasswordBoDAccountDirection)) return false;
                HomeToResetPasswordBoDAccountDirection that = (HomeToResetPasswordBoDAccountDirection) o;
                return popBackTo == that.popBackTo;
            }

            @Override
            public int hashCode() {
                // Integer.hashCode(int) returns the value itself, so popBackTo 7 hashes to 7.
                return Integer.hashCode(popBackTo);
            }

            @Override
            public String toString() {
                return androidx.activity.e.e("HomeToResetPasswordBoDAccount(popBackTo=", popBackTo, ")");
            }
        }

        final class ResetPasswordToCompletedDirection implements NavDirection {
            public final int popBackTo;

            public ResetPasswordToCompletedDirection(int popBackTo) {
                this.popBackTo = popBackTo;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ResetPasswordToCompletedDirection)) return false;
                ResetPasswordToCompletedDirection that = (ResetPasswordToCompletedDirection) o;
                return popBackTo == that.popBackTo;
            }

            @Override
            public int hashCode() {
                // Same as HomeToResetPasswordBoDAccountDirection: the hash is the popBackTo value
                // unchanged, so two directions with the same target collide by design.
                return Integer.hashCode(popBackTo);
            }

            @Override
            public String toString() {
                return androidx.activity.e.e("ResetPasswordToCompleted(popBackTo=", popBackTo, ")");
            }
        }

        /**
         * Like CouponListToTelroNexDirection, this has no fields and its equals compares null
         * with null after the type check.
         */
        final class HomeToErrorBiometricDirection implements NavDirection {

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToErrorBiometricDirection)) return false;
                return Checks.areEqual(null, null);
            }

            @Override
            public int hashCode() {
                // args is always null, so hashing it throws NullPointerException
                throw null;
            }

            @Override
            public String toString() {
                return "HomeToErrorBiometric(args=null)";
            }
        }

        final class HomeToStoreSearchDirection implements NavDirection {
            public final StoreSearchContainerArgs args;

            public HomeToStoreSearchDirection(StoreSearchContainerArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToStoreSearchDirection)) return false;
                HomeToStoreSearchDirection that = (HomeToStoreSearchDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToStoreSearch(args=" + args + ")";
            }
        }

        final class HomeToBarCodeDetailDirection implements NavDirection {
            /**
             * hashCode below has no null guard, so a null BarcodeArgs makes hashing throw, while
             * equals and toString still accept it.
             */
            public final BarcodeArgs args;

            public HomeToBarCodeDetailDirection(BarcodeArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToBarCodeDetailDirection)) return false;
                HomeToBarCodeDetailDirection that = (HomeToBarCodeDetailDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToBarCodeDetail(args=" + args + ")";
            }
        }

        /**
         * A fieldless direction whose equals depends only on the runtime type; its hashCode
         * throws, so it cannot be put in a hash-based collection.
         */
        final class NotifyFennelixStoreToBarCodeDetailDirection implements NavDirection {

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof NotifyFennelixStoreToBarCodeDetailDirection)) return false;
                return Checks.areEqual(null, null);
            }

            @Override
            public int hashCode() {
                // args is always null, so hashing it throws NullPointerException
                throw null;
            }

            @Override
            public String toString() {
                return "NotifyFennelixStoreToBarCodeDetail(args=null)";
            }
        }

        final class GlobalToRegisterSmsFragmentDirection implements NavDirection {
            public final RegisterSmsArgs args;
            public final BarcodeArgs barcodeArgs;

            /**
             * Both arguments go through Checks.checkParameterNotNull before they are stored, and
             * hashCode dereferences both fields directly, so the check must stay ahead of the
             * assignments.
             */
            public GlobalToRegisterSmsFragmentDirection(RegisterSmsArgs args, BarcodeArgs barcodeArgs) {
                Checks.checkParameterNotNull(args, "args");
                Checks.checkParameterNotNull(barcodeArgs, "barcodeArgs");
                this.args = args;
                this.barcodeArgs = barcodeArgs;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToRegisterSmsFragmentDirection)) return false;
                GlobalToRegisterSmsFragmentDirection that = (GlobalToRegisterSmsFragmentDirection) o;
                return Checks.areEqual(args, that.args) &&
                    Checks.areEqual(barcodeArgs, that.barcodeArgs);
            }

            @Override
            public int hashCode() {
                // args is mixed first and barcodeArgs second. Example: if the two hash to 3 and 5,
                // the result is 31 * 3 + 5 = 98; swapping the order gives 31 * 5 + 3 = 158.
                int result = args.hashCode();
                result = 31 * result + barcodeArgs.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "GlobalToRegisterSmsFragment(args=" + args + ", barcodeArgs=" + barcodeArgs + ")";
            }
        }

        final class GlobalToNotifyNorroTroDirection implements NavDirection {
            public final UpdateMelroRexPopupArgs args;

            public GlobalToNotifyNorroTroDirection(UpdateMelroRexPopupArgs args) {
                // The argument check runs before assignment because hashCode calls args.hashCode()
                // without a guard.
                Checks.checkParameterNotNull(args, "args");
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToNotifyNorroTroDirection)) return false;
                GlobalToNotifyNorroTroDirection that = (GlobalToNotifyNorroTroDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToNotifyNorroTro(args=" + args + ")";
            }
        }

        final class NorroTroToUpdateMyStoreDirection implements NavDirection {
            /**
             * Stored unchecked, but hashCode needs it non-null.
             */
            public final UpdateMyStoreArgs args;

            public NorroTroToUpdateMyStoreDirection(UpdateMyStoreArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof NorroTroToUpdateMyStoreDirection)) return false;
                NorroTroToUpdateMyStoreDirection that = (NorroTroToUpdateMyStoreDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "NorroTroToUpdateMyStore(args=" + args + ")";
            }
        }

        final class HomeToVerifyPasswordDirection implements NavDirection {
            /**
             * PasswordArgs is also carried by HomeToMdcBiometricVerifyPasswordDirection,
             * ChargeToChargePasswordDirection and TalbeLiaToVerifyPasswordDirection; each
             * has its own type check, so equal args under different types never compare equal.
             */
            public final PasswordArgs args;

            public HomeToVerifyPasswordDirection(PasswordArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToVerifyPasswordDirection)) return false;
                HomeToVerifyPasswordDirection that = (HomeToVerifyPasswordDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                // Requires non-null args.
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToVerifyPassword(args=" + args + ")";
            }
        }

        /**
         * Fieldless like the other "args=null" directions; equals is decided by the type check
         * alone.
         */
        final class GlobalPopupScreenDirection implements NavDirection {
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalPopupScreenDirection)) return false;
                return Checks.areEqual(null, null);
            }

            @Override
            public int hashCode() {
                // args is always null, so hashing it throws NullPointerException
                throw null;
            }

            @Override
            public String toString() {
                return "GlobalPopupScreen(args=null)";
            }
        }

        final class GlobalToEGiftDirection implements NavDirection {
            /**
             * hashCode needs a non-null GiftArgs.
             */
            public final GiftArgs args;

            public GlobalToEGiftDirection(GiftArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToEGiftDirection)) return false;
                GlobalToEGiftDirection that = (GlobalToEGiftDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToEGift(args=" + args + ")";
            }
        }

        /**
         * Fieldless like the ones above, but its hashCode returns a constant instead of throwing,
         * so instances can be used as hash keys.
         */
        final class GlobalToCouponDirection implements NavDirection {
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToCouponDirection)) return false;
                return Checks.areEqual(null, null);
            }

            @Override
            public int hashCode() {
                // A constant 0 is the same for every instance, which agrees with an equals that
                // ignores instance state; all instances share one bucket.
                return 0;
            }

            @Override
            public String toString() {
                return "GlobalToCoupon(args=null)";
            }
        }

        final class GlobalToCouponDetailDirection implements NavDirection {
            /**
             * May be null; hashCode returns 0 for a null args.
             */
            public final CouponDetailArgs args;

            public GlobalToCouponDetailDirection(CouponDetailArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToCouponDetailDirection)) return false;
                GlobalToCouponDetailDirection that = (GlobalToCouponDetailDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToCouponDetail(args=" + args + ")";
            }
        }

        final class MdcAuthPasswordToMdcAuthCompleteDirection implements NavDirection {
            /**
             * May be null; hashCode guards it.
             */
            public final MdcCompleteArgs args;

            public MdcAuthPasswordToMdcAuthCompleteDirection(MdcCompleteArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MdcAuthPasswordToMdcAuthCompleteDirection)) return false;
                MdcAuthPasswordToMdcAuthCompleteDirection that = (MdcAuthPasswordToMdcAuthCompleteDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "MdcAuthPasswordToMdcAuthComplete(args=" + args + ")";
            }
        }

        final class GlobalToMessageDetailDirection implements NavDirection {
            /**
             * hashCode dereferences args without a guard, so it must be non-null before hashing.
             */
            public final GlobalMessageDetailArgs args;

            public GlobalToMessageDetailDirection(GlobalMessageDetailArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToMessageDetailDirection)) return false;
                GlobalToMessageDetailDirection that = (GlobalToMessageDetailDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToMessageDetail(args=" + args + ")";
            }
        }

        final class GlobalToWebViewDirection implements NavDirection {
            /**
             * Same WebViewArgs type as SnsToWebViewInstagramDirection, but the type checks in
             * equals keep the two directions from ever being equal.
             */
            public final WebViewArgs args;

            public GlobalToWebViewDirection(WebViewArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToWebViewDirection)) return false;
                GlobalToWebViewDirection that = (GlobalToWebViewDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToWebView(args=" + args + ")";
            }
        }

        final class UcsConfirmToCompleteDirection implements NavDirection {
            /**
             * Both strings are dereferenced in hashCode, so the constructor checks them before
             * storing.
             */
            public final String noteTitle;
            public final String noteDescription;

            public UcsConfirmToCompleteDirection(String noteTitle, String noteDescription) {
                Checks.checkParameterNotNull(noteTitle, "noteTitle");
                Checks.checkParameterNotNull(noteDescription, "noteDescription");
                this.noteTitle = noteTitle;
                this.noteDescription = noteDescription;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof UcsConfirmToCompleteDirection)) return false;
                UcsConfirmToCompleteDirection that = (UcsConfirmToCompleteDirection) o;
                return Checks.areEqual(noteTitle, that.noteTitle) &&
                    Checks.areEqual(noteDescription, that.noteDescription);
            }

            @Override
            public int hashCode() {
                // Title first, then description. Example: noteTitle "A" and noteDescription "B"
                // give 31 * 65 + 66 = 2081; swapping the strings gives 31 * 66 + 65 = 2111.
                int result = noteTitle.hashCode();
                result = 31 * result + noteDescription.hashCode();
                return result;
            }

            @Override
            public String toString() {
                // Strings.concat builds the text from five parts in order; the labels must stay
                // paired with the fields that follow them.
                return Strings.concat("UcsConfirmToComplete(noteTitle=", noteTitle, ", noteDescription=", noteDescription, ")");
            }
        }

        final class GlobalToAlnovanDetailDirection implements NavDirection {
            /**
             * hashCode requires a non-null CydeLiaArgs.
             */
            public final CydeLiaArgs args;

            public GlobalToAlnovanDetailDirection(CydeLiaArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToAlnovanDetailDirection)) return false;
                GlobalToAlnovanDetailDirection that = (GlobalToAlnovanDetailDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToAlnovanDetail(args=" + args + ")";
            }
        }

        final class GlobalMaintenanceNotificationDirection implements NavDirection {
            /**
             * hashCode requires a non-null MaintenanceNotificationArgs.
             */
            public final MaintenanceNotificationArgs args;

            public GlobalMaintenanceNotificationDirection(MaintenanceNotificationArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalMaintenanceNotificationDirection)) return false;
                GlobalMaintenanceNotificationDirection that = (GlobalMaintenanceNotificationDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalMaintenanceNotification(args=" + args + ")";
            }
        }

        final class MaintenancePaymentToBarCodeDetailDirection implements NavDirection {
            /**
             * hashCode requires non-null args, as in the other BarcodeArgs directions.
             */
            public final BarcodeArgs args;

            public MaintenancePaymentToBarCodeDetailDirection(BarcodeArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MaintenancePaymentToBarCodeDetailDirection)) return false;
                MaintenancePaymentToBarCodeDetailDirection that = (MaintenancePaymentToBarCodeDetailDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "MaintenancePaymentToBarCodeDetail(args=" + args + ")";
            }
        }

        final class GlobalMaintenancePaymentFragmentDirection implements NavDirection {
            /**
             * hashCode requires a non-null MaintenancePaymentArgs.
             */
            public final MaintenancePaymentArgs args;

            public GlobalMaintenancePaymentFragmentDirection(MaintenancePaymentArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalMaintenancePaymentFragmentDirection)) return false;
                GlobalMaintenancePaymentFragmentDirection that = (GlobalMaintenancePaymentFragmentDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalMaintenancePaymentFragment(args=" + args + ")";
            }
        }

        final class HomeToIntegrateDirection implements NavDirection {
            /**
             * May be null; hashCode returns 0 in that case.
             */
            public final MyPageMenuArgs args;

            public HomeToIntegrateDirection(MyPageMenuArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToIntegrateDirection)) return false;
                HomeToIntegrateDirection that = (HomeToIntegrateDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToIntegrate(args=" + args + ")";
            }
        }

        final class HomeToIntegrateChildDirection implements NavDirection {
            /**
             * May be null; hashCode guards it.
             */
            public final IntegrateArgs args;

            public HomeToIntegrateChildDirection(IntegrateArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToIntegrateChildDirection)) return false;
                HomeToIntegrateChildDirection that = (HomeToIntegrateChildDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToIntegrateChild(args=" + args + ")";
            }
        }

        final class HomeToObreTiaDirection implements NavDirection {
            /**
             * May be null; hashCode guards it.
             */
            public final MyPageMenuArgs args;

            public HomeToObreTiaDirection(MyPageMenuArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToObreTiaDirection)) return false;
                HomeToObreTiaDirection that = (HomeToObreTiaDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToObreTia(args=" + args + ")";
            }
        }

        final class HomeToTalbeLiaDirection implements NavDirection {
            /**
             * May be null; hashCode guards it.
             */
            public final MyPageMenuArgs args;

            public HomeToTalbeLiaDirection(MyPageMenuArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToTalbeLiaDirection)) return false;
                HomeToTalbeLiaDirection that = (HomeToTalbeLiaDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToTalbeLia(args=" + args + ")";
            }
        }

        final class HomeToSupportMemberInformationDirection implements NavDirection {
            /**
             * No null guard in hashCode, unlike the MyPageMenuArgs directions just above; pass a
             * non-null UpdateMemberInfoArgs.
             */
            public final UpdateMemberInfoArgs args;

            public HomeToSupportMemberInformationDirection(UpdateMemberInfoArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToSupportMemberInformationDirection)) return false;
                HomeToSupportMemberInformationDirection that = (HomeToSupportMemberInformationDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToSupportMemberInformation(args=" + args + ")";
            }
        }

        final class AccountPasswordToSupportMemberInformationDirection implements NavDirection {
            /**
             * Same args type as HomeToSupportMemberInformationDirection, and the same non-null
             * requirement for hashCode.
             */
            public final UpdateMemberInfoArgs args;

            public AccountPasswordToSupportMemberInformationDirection(UpdateMemberInfoArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof AccountPasswordToSupportMemberInformationDirection)) return false;
                AccountPasswordToSupportMemberInformationDirection that = (AccountPasswordToSupportMemberInformationDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "AccountPasswordToSupportMemberInformation(args=" + args + ")";
            }
        }

        final class HomeToMdcBiometricVerifyPasswordDirection implements NavDirection {
            /**
             * hashCode requires non-null args.
             */
            public final PasswordArgs args;

            public HomeToMdcBiometricVerifyPasswordDirection(PasswordArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToMdcBiometricVerifyPasswordDirection)) return false;
                HomeToMdcBiometricVerifyPasswordDirection that = (HomeToMdcBiometricVerifyPasswordDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "HomeToMdcBiometricVerifyPassword(args=" + args + ")";
            }
        }

        final class HomeToSecurityDirection implements NavDirection {
            public final MyPageMenuArgs args;
            /**
             * Both fields may be null; equals and hashCode each handle null separately.
             */
            public final String dispScreen;

            public HomeToSecurityDirection(MyPageMenuArgs args, String dispScreen) {
                this.args = args;
                this.dispScreen = dispScreen;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HomeToSecurityDirection)) return false;
                HomeToSecurityDirection that = (HomeToSecurityDirection) o;
                return Checks.areEqual(args, that.args) && Checks.areEqual(dispScreen, that.dispScreen);
            }

            @Override
            public int hashCode() {
                // A null field counts as 0. Example: args null and dispScreen "A" give 31 * 0 + 65
                // = 65.
                int result = args == null ? 0 : args.hashCode();
                result = 31 * result + (dispScreen == null ? 0 : dispScreen.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "HomeToSecurity(args=" + args + ", dispScreen=" + dispScreen + ")";
            }
        }

        final class AccountPasswordToErrorBiometricDirection implements NavDirection {
            /**
             * hashCode requires a non-null ErrorBiometricArgs.
             */
            public final ErrorBiometricArgs args;

            public AccountPasswordToErrorBiometricDirection(ErrorBiometricArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof AccountPasswordToErrorBiometricDirection)) return false;
                AccountPasswordToErrorBiometricDirection that = (AccountPasswordToErrorBiometricDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "AccountPasswordToErrorBiometric(args=" + args + ")";
            }
        }

        final class GlobalCommonOfflineErrorFragmentDirection implements NavDirection {
            /**
             * hashCode requires a non-null OfflineErrorArgs.
             */
            public final OfflineErrorArgs args;

            public GlobalCommonOfflineErrorFragmentDirection(OfflineErrorArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalCommonOfflineErrorFragmentDirection)) return false;
                GlobalCommonOfflineErrorFragmentDirection that = (GlobalCommonOfflineErrorFragmentDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalCommonOfflineErrorFragment(args=" + args + ")";
            }
        }

        final class OfflineErrorToBarCodeDetailDirection implements NavDirection {
            /**
             * hashCode requires non-null args.
             */
            public final BarcodeArgs args;

            public OfflineErrorToBarCodeDetailDirection(BarcodeArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof OfflineErrorToBarCodeDetailDirection)) return false;
                OfflineErrorToBarCodeDetailDirection that = (OfflineErrorToBarCodeDetailDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "OfflineErrorToBarCodeDetail(args=" + args + ")";
            }
        }

        final class ChargeToChargePasswordDirection implements NavDirection {
            /**
             * hashCode requires non-null args.
             */
            public final PasswordArgs args;

            public ChargeToChargePasswordDirection(PasswordArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ChargeToChargePasswordDirection)) return false;
                ChargeToChargePasswordDirection that = (ChargeToChargePasswordDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "ChargeToChargePassword(args=" + args + ")";
            }
        }

        final class ChangePhoneToOTPDirection implements NavDirection {
            /**
             * Shares OtpChangePhoneMailArgs with ChangeEmailToOTPDirection; only the runtime type
             * tells the two apart in equals.
             */
            public final OtpChangePhoneMailArgs args;

            public ChangePhoneToOTPDirection(OtpChangePhoneMailArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ChangePhoneToOTPDirection)) return false;
                ChangePhoneToOTPDirection that = (ChangePhoneToOTPDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "ChangePhoneToOTP(args=" + args + ")";
            }
        }

        final class ChangeEmailToOTPDirection implements NavDirection {
            /**
             * hashCode requires non-null args.
             */
            public final OtpChangePhoneMailArgs args;

            public ChangeEmailToOTPDirection(OtpChangePhoneMailArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ChangeEmailToOTPDirection)) return false;
                ChangeEmailToOTPDirection that = (ChangeEmailToOTPDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "ChangeEmailToOTP(args=" + args + ")";
            }
        }

        final class GlobalToChangePhoneDirection implements NavDirection {
            /**
             * Shares UpdatePhoneEmailArgs with GlobalToChangeEmailDirection; equals tells them
             * apart by type, and both need non-null args for hashCode.
             */
            public final UpdatePhoneEmailArgs args;

            public GlobalToChangePhoneDirection(UpdatePhoneEmailArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToChangePhoneDirection)) return false;
                GlobalToChangePhoneDirection that = (GlobalToChangePhoneDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToChangePhone(args=" + args + ")";
            }
        }

        final class GlobalToChangeEmailDirection implements NavDirection {
            /**
             * hashCode requires non-null args.
             */
            public final UpdatePhoneEmailArgs args;

            public GlobalToChangeEmailDirection(UpdatePhoneEmailArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToChangeEmailDirection)) return false;
                GlobalToChangeEmailDirection that = (GlobalToChangeEmailDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalToChangeEmail(args=" + args + ")";
            }
        }

        /**
         * Fieldless, with a constant hashCode like GlobalToCouponDirection, so it can be hashed.
         */
        final class GlobalToChangeStoreDirection implements NavDirection {

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToChangeStoreDirection)) return false;
                return Checks.areEqual(null, null);
            }

            @Override
            public int hashCode() {
                // The same constant for every instance, in line with an equals that ignores
                // instance state.
                return 0;
            }

            @Override
            public String toString() {
                return "GlobalToChangeStore(args=null)";
            }
        }

        final class SupportMelroRexToStoreInfoDirection implements NavDirection {
            /**
             * May be null; hashCode returns 0 for a null args.
             */
            public final StoreSearchContainerArgs args;

            public SupportMelroRexToStoreInfoDirection(StoreSearchContainerArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof SupportMelroRexToStoreInfoDirection)) return false;
                SupportMelroRexToStoreInfoDirection that = (SupportMelroRexToStoreInfoDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                return "SupportMelroRexToStoreInfo(args=" + args + ")";
            }
        }

        final class TalbeLiaToVerifyPasswordDirection implements NavDirection {
            /**
             * hashCode requires non-null args.
             */
            public final PasswordArgs args;

            public TalbeLiaToVerifyPasswordDirection(PasswordArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof TalbeLiaToVerifyPasswordDirection)) return false;
                TalbeLiaToVerifyPasswordDirection that = (TalbeLiaToVerifyPasswordDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "TalbeLiaToVerifyPassword(args=" + args + ")";
            }
        }

        final class MemberInfoToSelectAddressDirection implements NavDirection {
            /**
             * hashCode requires a non-null SelectAddressMemberInfoArgs.
             */
            public final SelectAddressMemberInfoArgs args;

            public MemberInfoToSelectAddressDirection(SelectAddressMemberInfoArgs args) {
                this.args = args;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MemberInfoToSelectAddressDirection)) return false;
                MemberInfoToSelectAddressDirection that = (MemberInfoToSelectAddressDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                return args.hashCode();
            }

            @Override
            public String toString() {
                return "MemberInfoToSelectAddress(args=" + args + ")";
            }
        }

        final class GlobalToLinkInformationFragmentDirection implements NavDirection {
            /**
             * Fixed at null with no constructor to set it, so every instance carries null args.
             */
            public final MyPageMenuArgs args = null;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GlobalToLinkInformationFragmentDirection)) return false;
                GlobalToLinkInformationFragmentDirection that = (GlobalToLinkInformationFragmentDirection) o;
                return Checks.areEqual(args, that.args);
            }

            @Override
            public int hashCode() {
                // Since args is always null here, this always returns 0 and never throws.
                return args == null ? 0 : args.hashCode();
            }

            @Override
            public String toString() {
                // Always prints "args=null", matching the fixed field.
                return "GlobalToLinkInformationFragment(args=" + args + ")";
            }
        }
    }
}
