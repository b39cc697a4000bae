/*
 * Keeps the CouponOwnedRepository passed at construction in a final public field, without a null
 * check.
 */
package app.usecase;

import app.domain.repository.CouponOwnedRepository;

public final class StoreCouponUseCase {

    public final CouponOwnedRepository couponOwnedRepository;

    public StoreCouponUseCase(CouponOwnedRepository couponOwnedRepository) {
        this.couponOwnedRepository = couponOwnedRepository;
    }
}
