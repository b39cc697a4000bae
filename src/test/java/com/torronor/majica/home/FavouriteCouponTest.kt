package com.torronor.majica.home

import androidx.core.os.bundleOf
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.DeepLinkArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: a coupon marked as a favourite on its detail and unmarked again; the mark is kept in the app's coupon table. */
@RunWith(RobolectricTestRunner::class)
class FavouriteCouponTest {
    @Test
    fun favouriteMarkedAndUnmarked() {
        val s = SignedIn.signIn()
        try {
            s.nav.navigate(R.id.global_to_couponDetailFragment, bundleOf("args" to CouponDetailArgs(deepLinkArgs = DeepLinkArgs(1001, "C0002"))))
            SignedIn.idle()
            val detail = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.primaryNavigationFragment as CouponDetailFragment
            val table = detail.viewModel.couponDao
            val stored = { runBlocking { table.getCouponIsFavorite("C0002", 1001).first() } }
            assertEquals(false, detail.binding.imageViewFavorite.isSelected)
            s.click(R.id.buttonFavorite)
            assertEquals(true, detail.binding.imageViewFavorite.isSelected)
            assertEquals(true, stored())
            s.click(R.id.buttonFavorite)
            assertEquals(false, detail.binding.imageViewFavorite.isSelected)
            assertEquals(false, stored())
        } finally {
            s.server.stop()
        }
    }
}
