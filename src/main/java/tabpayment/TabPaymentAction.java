/*
 * Action types for the payment tab. ChangeBannerVisibility carries a banner and
 * RegisterDeviceTokenAction carries an id; both compare by that single field. ResumeAction and
 * RefreshAction carry nothing, are reached through their INSTANCE singletons and compare by
 * identity.
 */
package tabpayment;

public interface TabPaymentAction {

    final class ChangeBannerVisibility implements TabPaymentAction {
        /**
         * Equality delegates to PaymentBannerItem.equals, so two actions built from different
         * banner instances with identical field values are equal and hash alike.
         */
        public final PaymentBannerItem banner;

        public ChangeBannerVisibility(PaymentBannerItem banner) {
            this.banner = banner;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeBannerVisibility)) {
                return false;
            }
            ChangeBannerVisibility other = (ChangeBannerVisibility) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(banner, other.banner)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The banner is hashed without a null check, so it must be non-null for this action to
            // be hashed.
            return banner.hashCode();
        }

        @Override
        public final String toString() {
            return "ChangeBannerVisibility(banner=" + banner + ")";
        }
    }

    final class RegisterDeviceTokenAction implements TabPaymentAction {
        public final String popinfoId;

        @Override
        public final String toString() {
            return "RegisterDeviceTokenAction(popinfoId=" + popinfoId + ")";
        }

        public RegisterDeviceTokenAction(String popinfoId) {
            this.popinfoId = popinfoId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RegisterDeviceTokenAction)) {
                return false;
            }
            RegisterDeviceTokenAction other = (RegisterDeviceTokenAction) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(popinfoId, other.popinfoId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String popinfoId = this.popinfoId;
            // popinfoId may be null, and then the hash is 0. equals treats two null ids as equal
            // through areEqual.
            return popinfoId == null ? 0 : popinfoId.hashCode();
        }
    }

    final class ResumeAction implements TabPaymentAction {
        /**
         * There is no equals override, so identity comparison applies. Comparisons only match when
         * INSTANCE is used rather than a newly constructed object.
         */
        public static final ResumeAction INSTANCE = new ResumeAction();
    }

    final class RefreshAction implements TabPaymentAction {
        public static final RefreshAction INSTANCE = new RefreshAction();
    }
}
