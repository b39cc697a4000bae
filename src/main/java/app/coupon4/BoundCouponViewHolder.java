/*
 * Coupon view holder that keeps its inflated binding so callers can reach the row's child views
 * directly.
 */
package app.coupon4;

import app.binding.coupon.TenantUnreachableCouponBinding;

public final class BoundCouponViewHolder extends CouponViewHolder {
    public final TenantUnreachableCouponBinding binding;

    public BoundCouponViewHolder(TenantUnreachableCouponBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
