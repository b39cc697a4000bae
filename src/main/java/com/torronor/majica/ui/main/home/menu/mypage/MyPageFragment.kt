/*
 * Shows the member's card screen: money balance and expiry, points and their expiry, rank, held
 * coupons, an invitation banner and a benefit web page. `bindViewModel` subscribes to
 * `MyPageViewModel` streams, and the `bind*` methods push each `ResultMajicaData` into the views.
 * Coupon taps from the list adapter either open a detail popup or ask the view model to cancel.
 * Selection and reload state is shared with other screens through an activity-scoped
 * `CouponListViewModel2`. Fragment arguments decide which coupon selection is requested and
 * whether the screen scrolls to the coupon section after binding.
 */
package com.torronor.majica.ui.main.home.menu.mypage

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.ConfirmPassType
import com.torronor.majica.extension.fadeIn
import com.torronor.majica.extension.fadeOut
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.invisible
import com.torronor.majica.extension.setOnDebouncedClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.coupon.list.CouponListViewModel2
import com.torronor.majica.ui.main.home.coupon.processing.TypeBack
import com.torronor.majica.ui.view.BannerItemDecoration
import com.torronor.majica.ui.view.RankBarView
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.ui.view.web.LoadingWebView
import com.torronor.majica.util.CurrencyFormatter
import com.torronor.majica.util.DateUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.domain.pojo.ExpirePoint
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.ItemCoupon
import me.prilarel.domain.pojo.Majica1
import me.prilarel.domain.pojo.Money
import me.prilarel.domain.pojo.Point
import me.prilarel.domain.pojo.ResultMajicaData
import me.prilarel.domain.transform.getCouponPopUpFromStore
import me.prilarel.common.livedata.observeNonNull

class MyPageFragment : BaseApiFragment<MyPageViewModel>() {
    /**
     * Scoped to the host activity, so selection updates and reloads made here reach every fragment
     * of that activity using the same view model.
     */
    private val couponListViewModel: CouponListViewModel2 by activityViewModels()

    //region create View
    @BindView(R.id.bt_see_more)
    lateinit var vSeeMoreCoupon: MaterialButton

    @BindView(R.id.ll_header_title_coupon)
    lateinit var vLayoutHeaderTitle: LinearLayout

    @BindView(R.id.ll_expire_usual)
    lateinit var vLayoutExpireUsual: LinearLayout

    @BindView(R.id.ll_money_expire)
    lateinit var vLayoutMoneyExpire: LinearLayout

    @BindView(R.id.ns_majica_detail)
    lateinit var vMajicaScroll: NestedScrollView

    @BindView(R.id.tv_title_expire_normal_point)
    lateinit var vTitleExpireNormalPoint: TextView


    @BindView(R.id.tv_current_rank)
    lateinit var vCurrentRankTitle: TextView

    @BindView(R.id.tv_day_validity)
    lateinit var vDayValidity: TextView

    @BindView(R.id.tv_title_point_up_to)
    lateinit var vTitlePointUpTo: TextView

    @BindView(R.id.tv_point_up_to)
    lateinit var vPointUpTo: TextView

    @BindView(R.id.tv_point_available)
    lateinit var vPointAvailable: TextView

    @BindView(R.id.tv_money_balance)
    lateinit var vMoneyBalance: TextView

    @BindView(R.id.tv_money_expire)
    lateinit var vMoneyExpire: TextView

    @BindView(R.id.rl_alert)
    lateinit var vLayoutAlert: RelativeLayout

    @BindView(R.id.tv_alert_message)
    lateinit var vAlertMessage: TextView

    @BindView(R.id.tv_alert_description)
    lateinit var vAlertDescription: TextView

    @BindView(R.id.tv_alert_link)
    lateinit var tvAlertLink: LinkTextView

    @BindView(R.id.tv_expire_normal_point)
    lateinit var vExpireNormalPoint: TextView

    @BindView(R.id.rv_majica_having_coupon)
    lateinit var vRecyclerCoupon: RecyclerView

    @BindView(R.id.rv_banner_invitation)
    lateinit var vRvBannerInvitation: RecyclerView

    @BindView(R.id.rb_current_rank)
    lateinit var vRankCurrent: RankBarView


    @BindView(R.id.tv_content_next_rank)
    lateinit var vNextRankTitle: TextView

    @BindView(R.id.tv_content_max_rank)
    lateinit var vMaxRankTitle: TextView

    @BindView(R.id.rl_root)
    lateinit var vLayoutRoot: RelativeLayout

    @BindView(R.id.tv_time_pay)
    lateinit var vTimePay: TextView

    @BindView(R.id.ll_time_pay)
    lateinit var vLayoutTimePay: LinearLayout

    @BindView(R.id.tv_time_pay_link)
    lateinit var tvTimePayLink: LinkTextView

    @BindView(R.id.cl_point_limit)
    lateinit var vLayoutPointLimit: ConstraintLayout

    @BindView(R.id.ll_point_up_to)
    lateinit var vLayoutPointUpTo: LinearLayout

    @BindView(R.id.tv_point_limit)
    lateinit var vPointLimit: TextView

    @BindView(R.id.iv_rank)
    lateinit var vRank: AppCompatImageView

    @BindView(R.id.cv_majica_card_less)
    lateinit var vCardLess: MaterialCardView

    @BindView(R.id.tv_content_tooltip)
    lateinit var vContentTooltip: TextView

    @BindView(R.id.layout_tooltip)
    lateinit var vLayoutTooltip: LinearLayout


    @BindView(R.id.ll_banner_invitation)
    lateinit var vLayoutBannerInvitation: LinearLayout

    @BindView(R.id.ll_max_rank)
    lateinit var vContainerMaxRank: LinearLayout

    @BindView(R.id.wv_benefit)
    lateinit var vWebBenefit: LoadingWebView

    @BindView(R.id.cl_container_rank)
    lateinit var vContainerRank: ConstraintLayout

    @BindView(R.id.ll_content_coupon)
    lateinit var vLayoutContentCoupon: LinearLayout

    override val layoutResId: Int = R.layout.fragment_my_page
    fun isTopLevel(): Boolean = true

    /**
     * Fixed screen name for this fragment, returned on every read.
     */
    override val screenName: String get() = "cardinfo"

    //region Binding View Model
    override fun bindViewModel() {
        super.bindViewModel()
        // Each new card result first makes the scroll container visible and then binds it; the
        // bind ends by scrolling, so it must run after the content is set.
        viewModel.majicaData.observeNonNull(viewLifecycleOwner) {
            vMajicaScroll.show()
            bindMajicaData(it)
        }
        // `lastData` true means no further coupon pages, so the see-more button is hidden then.
        viewModel.lastData.observeNonNull(viewLifecycleOwner) {
            vSeeMoreCoupon.setVisible(!it)
        }
        viewModel.itemsData.observeNonNull(viewLifecycleOwner) {
            havingCouponListAdapter.submitList(it)
        }
        // The triple carries the selection key (first), a count (second) and tooltip text (third);
        // the count goes both to the shared selection and to the tooltip check.
        viewModel.reservedData.observeNonNull(viewLifecycleOwner) {
            couponListViewModel.updateSelection(it.first, it.second)
            showContentTooltip(it.second, it.third)
        }
        // The emitted value is ignored; each emission only recolours the loading overlay, and only
        // while a context is attached.
        viewModel.buttonViewData.observeNonNull(viewLifecycleOwner) {
            context?.let { context ->
                this.vLoading?.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.bg_loading)
                )
            }
        }
        // Clears the shared coupon info before reloading so the reload does not start from stale
        // info.
        viewModel.couponInfoData.observeNonNull(viewLifecycleOwner) {
            couponListViewModel.clearCouponInfo()
            couponListViewModel.reloadCoupons()
        }
        // Empty URLs are dropped rather than opened.
        viewModel.urlData.observeNonNull(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                appActivityNavigator.openLink(it)
            }
        }
        viewModel.webChargeData.observeNonNull(viewLifecycleOwner) { data ->
            appActivityNavigator.openWebChargePopup(data.descriptionHtml.orEmpty(), true, data.url.orEmpty())
        }
        // A null or empty image list hides the invitation section; otherwise the section is shown
        // and the adapter receives the images.
        viewModel.bannerData.observeNonNull(viewLifecycleOwner) {
            it.image?.takeIf { it.isNotEmpty() }?.let { image->
                vLayoutBannerInvitation.isVisible = true
                bannerInvitationAdapter.setItems(image)
            }?:run {
                vLayoutBannerInvitation.isGone = true
            }
        }

    }
    //endregion

    //region Init Properties
    private lateinit var havingCouponListAdapter: HavingCouponListAdapter
    private lateinit var bannerInvitationAdapter : BannerInvitationAdapter
    /**
     * These four values come from the fragment arguments in `initView` and drive the selection
     * key, the scroll target and the popup's back behaviour.
     */
    private var couponReferenceDate: String? = null
    private var couponExpirationTermDate: String? = null
    private var focusCoupon: Boolean = false
    private var typeBack: Int? = null

    /**
     * Compared against the `expireType` strings of money data; any other value counts as unknown
     * in `bindExpireLabel`.
     */
    companion object {
        private const val WITHIN_STATE = "Within"
        private const val NEAR_STATE = "Near"
        private const val EXPIRED_STATE = "Expired"
    }
    //endregion

    //region Init View
    override fun initView() {
        super.initView()

        // Missing keys read as null strings and false; if `arguments` itself is null, `typeBack`
        // stays null.
        couponReferenceDate = arguments?.getString("key_coupon_reference_date")
        couponExpirationTermDate = arguments?.getString("key_coupon_expiration_term_date")
        focusCoupon = arguments?.getBoolean("key_focus_coupon") ?: false
        // With arguments present but the key absent, the Bundle returns 0, so the `TypeBack`
        // fallback in `openCouponDetail` applies only when `arguments` is null.
        typeBack = arguments?.getInt("key_type_back")

        // Sets the pair used by the view model for the reserved-coupon selection; both halves may
        // be null.
        viewModel.selectionKey = couponReferenceDate to couponExpirationTermDate

        // There are three callbacks: open a coupon's detail, act on one coupon with tracking, and
        // cancel every coupon of a serial store.
        havingCouponListAdapter =
                HavingCouponListAdapter(
                        { store, coupon ->
                            openCouponDetail(store, coupon)
                        },
                        { store, coupon, _ ->
                            handleCouponSelection(store, coupon)
                            // Tracking is sent even when `handleCouponSelection` returned early,
                            // because that `return` leaves only the helper.
                            sendTrackingAA(
                                    "cansel_coupon",
                                    mapOf("coupon_info" to coupon.couponJanCodeTracking),
                                    true)
                            sendTrackingAlnovan(
                                    "mypage.coupon.alldelete",
                                    listOf(PopinfoEventItem("coupon_info", coupon.couponJanCodeTracking))
                            )

                        }, { serialStoreId, _ ->
                    viewModel.cancelCoupon(serialStoreId)
                    sendTrackingAA("cansel_coupon_all", null, true)
                    sendTrackingAlnovan("mypage.coupon.alldelete")

                }
                )
        vRecyclerCoupon.adapter = havingCouponListAdapter
        // Created before the banner load is requested so `bannerData` always finds an adapter to
        // fill.
        bannerInvitationAdapter = BannerInvitationAdapter(
            onClickBanner = {
                sendTrackingAA("tap_banner_inviteFriends", null, true)
                sendTrackingAlnovan("mypage.introducefriend")
                appActivityNavigator.openLink(it.linkUrl)
            }
        )
        vRvBannerInvitation.adapter = bannerInvitationAdapter
        vRvBannerInvitation.addItemDecoration(
            BannerItemDecoration()
        )
        viewModel.loadInvitationBanner()

        vCardLess.setOnDebouncedClick {
            openCardInfoConfirm()
        }
        tvAlertLink.setOnDebouncedClick {
            showUsageFaq()
        }
        tvTimePayLink.setOnDebouncedClick {
            showPointUsageFaq()
        }
        vSeeMoreCoupon.setOnDebouncedClick {
            reloadMajica()
        }
    }

    override fun onDestroyView() {
        // Clearing the arguments means a recreated view reads defaults: `focusCoupon` becomes
        // false and `typeBack` becomes 0, so the first scroll-to-coupon is not repeated.
        arguments?.clear()
        super.onDestroyView()
    }

    //endregion

    //region OnClick
    private fun openCardInfoConfirm() = appActivityNavigator.navigateConfirmPass(ConfirmPassType.UCSCLCARDINFO_DISPLAY)

    /**
     * Only the near and expired states touch the alert. Any other type, including within, leaves
     * its visibility and text unchanged. Near shows the formatted expiry date plus a description;
     * expired hides the description but keeps its space.
     */
    private fun showExpireAlert(expireType: String?, expireDate: String?) {
        when (expireType) {
            NEAR_STATE -> {
                vLayoutAlert.show()
                vAlertMessage.text = getString(
                        R.string.desc_majica_detail_expiration_out_of_date_near,
                        DateUtils.DateFormatter.formatExpireDate(expireDate)
                )
                vAlertDescription.text = getString(R.string.desc_majica_detail_alert_description_near)
            }
            EXPIRED_STATE -> {
                vLayoutAlert.show()
                vAlertMessage.text = getString(R.string.desc_majica_detail_expiration_out_of_date_expired)
                vAlertDescription.invisible()
            }
        }
    }

    private fun showUsageFaq() = appActivityNavigator.openWebView("https://app.example//p/webview/use/j_08_01_04.html", R.string.faq_usage_title)

    private fun showPointUsageFaq() = appActivityNavigator.openWebView("https://app.example//p/webview/use/j_08_01_02.html", R.string.faq_usage_title)

    /**
     * The tooltip fades in only with non-null text and a count above 0. For example, a count of 2
     * with the text "a\nb" shows "a". A count of 0 or null fades it out.
     */
    private fun showContentTooltip(count: Int?, s: String?) {
        if (s != null && count != null && count > 0) {
            vContentTooltip.text = s.split("\n").getOrNull(0)
            vLayoutTooltip.fadeIn()
        } else {
            vLayoutTooltip.fadeOut()
        }
    }

    /**
     * The see-more button reuses the coupon load; `lastData` then decides whether the button
     * stays.
     */
    private fun reloadMajica() {
        viewModel.loadCoupon()
    }
    //endregion

    //region bind Data

    private fun bindMajicaData(data: ResultMajicaData) {
        // When `majica` is null, no money, point or rank view is touched, and the views keep what
        // they showed before.
        data.majica?.run {
            bindMoney(money)
            bindPoint(point, pointTotal)
            bindExpirePoint(expirePoint)
            // The usage period row appears only when aggregate data exists; both of its dates use
            // the short format.
            aggregate?.let {
                vLayoutTimePay.show()
                vTimePay.text = getString(
                        R.string.desc_majica_show_time_expired,
                        DateUtils.DateFormatter.formatShortDate(it.startDate),
                        DateUtils.DateFormatter.formatShortDate(it.endDate)
                )
            }
                    ?: vLayoutTimePay.hide()

            vPointAvailable.text = CurrencyFormatter.format(pointTotal ?: 0)

            bindRankIcon(currentRank)

            // The rank comes from `next.currentRank` when present, otherwise the card's own
            // current rank, and 0 when both are null.
            val rank = next?.currentRank ?: currentRank
            bindRankInfo(this, rank ?: 0)
        }

        // The benefit page loads only when a path is given; a null path leaves the last page in
        // place.
        data.benefit?.run {
            path?.let { vWebBenefit.loadUrl(it) }
        }

        scrollToCoupon(focusCoupon)
    }

    //endregion

    //region Action Screen
    private fun openCouponDetail(store: HavingCoupon.Coupon.Store, coupon: ItemCoupon) {
        val couponPopup = getCouponPopUpFromStore(store, coupon)
        // A null `typeBack` falls back to returning to the coupon list.
        appActivityNavigator.showCouponDetailPopup(couponPopup, this.typeBack ?: TypeBack.BACK_TO_COUPON_LIST.code)
    }

    /**
     * A `pickCoupon` of 0 cancels the reservation; any other value opens the detail popup instead.
     */
    private fun handleCouponSelection(store: HavingCoupon.Coupon.Store, coupon: ItemCoupon) {
        when (coupon.pickCoupon) {
            0 -> {
                // If either ID is null the method returns and nothing is cancelled.
                viewModel.cancelCoupon(coupon.serialStoreId ?: return, coupon.reservedId ?: return)
            }
            else -> {
                openCouponDetail(store, coupon)
            }
        }
    }

    /**
     * Ranks of 5 and above swap the progress container for the max-rank container. Both title
     * views receive the same rank name, so only the visible container shows it.
     */
    private fun bindRankInfo(majica: Majica1, rank: Int) {
        vContainerRank.setVisible(rank < 5)
        vContainerMaxRank.setVisible(rank >= 5)
        vRankCurrent.setData(majica)
        vNextRankTitle.showIfNotEmpty(text = getRankName(rank))
        vMaxRankTitle.showIfNotEmpty(text = getRankName(rank))


    }


    //endregion

    //region Bind Views
    private fun bindExpireLabel(view: View, label: TextView, s: String?) {
        // Within and near share one label and expired gets its own. An unknown or null type hides
        // the whole money-expiry row, even after `bindMoney` showed it.
        when (s) {
            WITHIN_STATE -> {
                label.text = getString(R.string.desc_majica_detail_expiration_date)
            }
            NEAR_STATE -> {
                label.text = getString(R.string.desc_majica_detail_expiration_date)
            }
            EXPIRED_STATE -> {
                label.text = getString(R.string.desc_majica_detail_out_of_expired)
            }
            else -> view.hide()
        }
    }

    /**
     * The section shows only for a positive total. For example, a total of 0 or a null total hides
     * both the limit and up-to layouts.
     */
    private fun bindExpirePoint(point: ExpirePoint?) {
        val total = point?.total?.toInt()
        if (point != null && total != null && total > 0) {
            vLayoutPointLimit.show()
            // The up-to row depends on the raw date not being blank, while its text comes from the
            // formatted date.
            vLayoutPointUpTo.setVisible(!point.latestDate.isNullOrBlank())
            vPointUpTo.showIfNotEmpty(text = DateUtils
.DateFormatter.formatDate(point.latestDate))
            vPointLimit.text = CurrencyFormatter.format(total)
        } else {
            vLayoutPointLimit.hide()
            vLayoutPointUpTo.hide()
        }
    }


    /**
     * The balance falls back to 0 when it is null. A null `Money` only hides the expiry row and
     * leaves the balance and alert as they were.
     */
    private fun bindMoney(money: Money?) {
        money
                ?.let {
                    vMoneyBalance.text =
                            CurrencyFormatter.format(it.balance ?: 0)

                    // The expiry row is shown only when the formatter yields a non-empty string
                    // for the date.
                    if (DateUtils.DateFormatter.formatDate(it.expireDate).isNotEmpty()) {
                        vLayoutMoneyExpire.show()
                        vDayValidity.text = DateUtils.DateFormatter.formatDate(it.expireDate)
                    } else {
                        vLayoutMoneyExpire.hide()
                    }
                    // The label is applied after the show/hide decision so an unknown expiry type
                    // can still hide the row.
                    bindExpireLabel(vLayoutMoneyExpire, vMoneyExpire, it.expireType)
                    showExpireAlert(it.expireType, it.expireDate)
                }
                ?: run {
                    vLayoutMoneyExpire.hide()
                }
    }

    /**
     * Scrolling runs in a posted action so it sees the measured layout of the just-bound content.
     */
    private fun scrollToCoupon(focus: Boolean) {
        vMajicaScroll.isFocusableInTouchMode = true
        vMajicaScroll.post {
            // the views may already be unbound when the posted action runs
            if (this::vLayoutRoot.isInitialized) {
                if (focus) {
                    // Makes the coupon section at least a screen tall minus the toolbar, so it can
                    // reach the top. For example, a root 1800 px high with a 150 px toolbar gives
                    // a minimum of 1650 px.
                    vLayoutContentCoupon.minimumHeight = vLayoutRoot.height - (vToolbar?.height ?: 0)
                    // Posted again so the new minimum height is laid out before `top` is read for
                    // the scroll target.
                    vLayoutContentCoupon.post {
                        if (this::vMajicaScroll.isInitialized) {
                            vMajicaScroll.smoothScrollTo(0, vLayoutContentCoupon.top)
                        }
                    }
                } else {
                    vMajicaScroll.smoothScrollTo(0, 0)
                }
            }
        }
    }

    /**
     * Null gives no name; 2, 3 and 4 get their own labels; 5 and above share the top label; 0, 1
     * and negatives get the default label.
     */
    private fun getRankName(rank: Int?): String? {
        return when (rank) {
            null -> null
            2 -> "ブロンズ会員"
            3 -> "シルバー会員"
            4 -> "ゴールド会員"
            else -> if (rank >= 5) {
                "プラチナ会員"
            } else {
                "一般会員"
            }
        }
    }

    /**
     * Only ranks 2 to 5 have an icon. Any other value, including 6 or null, hides the icon view
     * that was shown just above.
     */
    private fun bindRankIcon(rank: Int?) {
        vRank.show()
        vCurrentRankTitle.text = getRankName(rank)
        when (rank) {
            2 -> R.drawable.bg_rank_bronze
            3 -> R.drawable.bg_rank_silver
            4 -> R.drawable.bg_rank_gold
            5 -> R.drawable.bg_rank_platinum
            else -> null
        }?.let { vRank.setBackgroundResource(it) } ?: vRank.hide()
    }

    /**
     * The expiry row appears only when the formatted point expiry date is non-empty and the total
     * is above 0; a null total counts as 0.
     */
    private fun bindPoint(point: Point?, total: Int? = 0) {
        point?.let { DateUtils.DateFormatter.formatDate(it.expireDate) }
                ?.takeIf {
                    // Elvis binds tighter than `>`, so this reads as `(total ?: 0) > 0`.
                    total ?: 0 > 0 && it.isNotEmpty()
                }?.let {
                    vLayoutExpireUsual.show()
                    vTitleExpireNormalPoint.setText(R.string.desc_majica_detail_expiration_date)
                    vExpireNormalPoint.text = it
                } ?: run {
                    vLayoutExpireUsual.hide()
                }
    }



    //endregion
}
