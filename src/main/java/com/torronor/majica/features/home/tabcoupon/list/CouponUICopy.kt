@file:JvmName("CouponUICopy")

package com.torronor.majica.features.home.tabcoupon.list

// Copies of the CouponUI items for Java callers (CouponUtils.copyWithFlag): every field is kept
// but isFavorite, which takes flag. The tenant items have no favorite and are copied unchanged.

fun copyWithFlag(ui: NormalItemUI, flag: Boolean): NormalItemUI = ui.copy(isFavorite = flag)

fun copyWithFlag(ui: HavingCouponItemUI, flag: Boolean): HavingCouponItemUI = ui.copy(isFavorite = flag)

fun copyWithFlag(ui: NotOwnCouponItemUI, flag: Boolean): NotOwnCouponItemUI = ui.copy(isFavorite = flag)

fun copyWithFlag(ui: PremiumCouponItem, flag: Boolean): PremiumCouponItem = ui.copy(isFavorite = flag)

fun copyWithFlag(ui: HavingPremiumCouponItem, flag: Boolean): HavingPremiumCouponItem = ui.copy(isFavorite = flag)

fun copyWithFlag(ui: PremiumCouponUnreachableItemUI, flag: Boolean): PremiumCouponUnreachableItemUI =
    ui.copy(isFavorite = flag)

fun copyOf(ui: TenantUsableCouponItemUI): TenantUsableCouponItemUI = ui.copy()

fun copyOf(ui: TenantUnreachableCouponItemUI): TenantUnreachableCouponItemUI = ui.copy()
