/*
 * Shows the coupons of one selected store, with a horizontal genre header (a RecyclerView) kept in
 * step with a ViewPager of genre pages, and store-picker dialogs. initView reads the arguments,
 * builds the genre views and, on the first load, asks for fine location; every permission outcome
 * ends in loadCouponInfo, which fetches one location only when GPS and permission are both
 * available before asking the view model to load. The view model's LiveData observers fill the
 * store header and genres and decide whether CouponStoreDialog or CouponStoreNoGpsDialog opens.
 * Genre code, counts, categories and store info are pushed to the activity-scoped
 * CouponListViewModel2, which feeds counts, errors and store selections back. The fields
 * serialStoreId, storeDialogVisible, gpsRetryPending and showStoreOnResume carry state from dialog
 * actions into onResume after the user returns from settings or the store finder.
 */
package com.torronor.majica.ui.main.home.coupon.list

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.constant.AlnovanEvent
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.getLocationSingle
import com.torronor.majica.extension.hasLocationPermission
import com.torronor.majica.extension.isGpsEnabled
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.showBadge
import com.torronor.majica.extension.throttleClick
import com.torronor.majica.extension.toFullUrl
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.coupon.store.CouponStoreDialog
import com.torronor.majica.ui.main.home.coupon.storenogps.CouponStoreNoGpsDialog
import com.torronor.majica.ui.view.GenreSnapHelper
import com.torronor.majica.util.CouponTextFormatter
import com.torronor.majica.util.getMarkerRes
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.CouponInfoCategory
import me.prilarel.domain.pojo.CouponInfoGenre
import me.prilarel.domain.pojo.SortCategoryItem
import me.prilarel.common.livedata.observeNonNull

@SuppressLint("NonConstantResourceId")
class CouponListFragment : BaseApiFragment<CouponListViewModel>() {
    companion object {
        /**
         * Used as the pager's offscreen page limit, so three pages on each side of the current one
         * stay alive.
         */
        private const val previewItemCount = 3
    }

    override val layoutResId = R.layout.fragment_coupon_list_oldui

    @BindView(R.id.root)
    lateinit var vRoot: ViewGroup

    @BindView(R.id.ctl_store)
    lateinit var ctlStore: ConstraintLayout

    @BindView(R.id.img_store)
    lateinit var vStoreImage: AppCompatImageView

    @BindView(R.id.tv_store_name)
    lateinit var vStoreNameText: MaterialTextView

    @BindView(R.id.tv_time)
    lateinit var vTimeAndCountText: MaterialTextView

    @BindView(R.id.ll_having_coupon)
    lateinit var llHavingCoupon: LinearLayout

    @BindView(R.id.tv_coupon_count)
    lateinit var vCouponCountText: MaterialTextView

    @BindView(R.id.tv_coupon_owner)
    lateinit var vCouponOwner : TextView

    @BindView(R.id.tv_remain_coupon_count)
    lateinit var vRemainCouponCount: MaterialTextView

    @BindView(R.id.ll_coupon_scan_code)
    lateinit var llCouponScanCode: MaterialCardView

    @BindView(R.id.view_second_divider)
    lateinit var vSecondDivider: View

    @BindView(R.id.rv_genre)
    lateinit var vGenreList: RecyclerView

    @BindView(R.id.pager_genre)
    lateinit var vGenrePager: ViewPager



    override val screenName = "coupon"
    /**
     * Rebuilt as "coupon_" plus the genre code on every page selection and sent as the tracking
     * name; only this class can change it.
     */
    var currentGenreCode = "coupon_all"
        private set
    /**
     * Cleared whenever a store with a different serialStoreId is chosen; choosing the same store
     * again keeps the entries.
     */
    val sortCategories = hashMapOf<String, SortCategoryItem>()
    /**
     * Read by the next remainCountLive emission for showBadge and then reset to false, so it
     * affects a single badge update; onDestroyView also resets it.
     */
    var discountApplied = false

    /**
     * Null means no store is chosen. It is set from the arguments (-1 becomes null), from store
     * picks in either dialog or the activity view model, and from selectedStoreLive, and it is
     * passed to loadCouponInfo.
     */
    private var serialStoreId: Int? = null
    /**
     * Set when the user is sent to the location settings, or when a permission-driven reload
     * happens while the no-GPS dialog is showing. onResume consumes it once permission and GPS are
     * both on.
     */
    private var gpsRetryPending = false
    /**
     * Null until read from the arguments. If true, the first couponInfo emission opens a store
     * dialog and the flag is then set false; null or false takes the other branch.
     */
    private var showPopup: Boolean? = null
    /**
     * openItemSearch proceeds only when this is exactly true. Opening either store dialog sets it
     * false. Picking a store, onResume, loadErrorLive and the couponInfo observer can set it true.
     */
    private var storeDialogVisible: Boolean? = null
    /**
     * Last pager position whose genre code was "all". It starts at 0 and syncGenreSelection
     * returns the pager there after a store change.
     */
    private var genrePosition = 0

    private lateinit var couponStoreDialog: CouponStoreDialog
    private lateinit var couponStoreNoGpsDialog: CouponStoreNoGpsDialog
    /**
     * Set when the store finder is opened from a dialog, so the next onResume reopens a store
     * dialog once.
     */
    private var showStoreOnResume = false

    private val activityViewModel: CouponListViewModel2 by activityViewModels()
    private var genrePagerAdapter: CouponGenrePagerAdapter? = null
    private var genreAdapter: CouponGenreAdapter? = null
    private lateinit var genreSnapHelper: GenreSnapHelper
    /**
     * Kept so onDestroyView can remove the posted runnable from the pager's queue.
     */
    private var pendingGenreScroll: Runnable? = null
    private fun requestLocationPermission() {
        // Only the first load asks. On later calls nothing is requested or loaded from here.
        if (!viewModel.isFirstLoad) return

        // Every outcome loads with the current serialStoreId. reloadCouponInfo, used by both
        // denial paths, also marks gpsRetryPending when the no-GPS dialog is showing.
        requestPermission(
            this,
            appPermission = AppPermission.FineLocation,
            onPermissionGranted = {
                retryCouponInfo()
            },
            onPermissionDeniedAsk = {
                reloadCouponInfo()
            },
            onPermissionDeniedDontAsk = {
                reloadCouponInfo()
            }
        )
    }

    private fun setupGenreList() {
        // The pager adapter is created once with childFragmentManager and reused when the view is
        // rebuilt.
        if (genrePagerAdapter == null)
            genrePagerAdapter = CouponGenrePagerAdapter(childFragmentManager)
        vGenrePager.adapter = genrePagerAdapter
        vGenrePager.offscreenPageLimit = previewItemCount

        vGenrePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // A page change drives the data side of a genre switch. The header is re-snapped
            // first, then the page's genre item sets the filter, index, activity genre code and
            // tracking. A null code counts as "all". Any coupon info still pending in the view
            // model is handed to this page once and cleared; without it the page is only told to
            // refresh its genre.
            override fun onPageSelected(position: Int) {
                genreSnapHelper.snapTo(position)
                // If the header adapter is missing or has no item here, the method returns after
                // the snap and changes no other state.
                val item = genreAdapter?.getItem(position) ?: return
                val code = item.code ?: "all"
                viewModel.genreFilter = code
                viewModel.selectedIndex = position
                activityViewModel.setGenreCode(code)
                currentGenreCode = "coupon_$code"
                sendTrackingAA(currentGenreCode)
                sendTrackingAlnovan(AlnovanEvent.forCouponGenre(code))
                val info = viewModel.currentCouponInfo
                if (info != null) {
                    genrePagerAdapter?.updateCouponInfo(position, info)
                    viewModel.clearCouponInfo()
                } else {
                    genrePagerAdapter?.updateGenre(position)
                }
                // Only "all" positions are remembered, for syncGenreSelection.
                if (code == "all")
                    genrePosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        /* Genre header */
        if (genreAdapter == null) {
            // A header tap moves the pager, and the pager's onPageSelected then does the filtering
            // and tracking.
            genreAdapter = CouponGenreAdapter { _, position ->
                vGenrePager.setCurrentItem(position)
            }
        }
        vGenreList.adapter = genreAdapter
        vGenreList.itemAnimator = null

        // Both drawables are needed to build the snap helper. If either cannot be loaded, the
        // method returns before genreSnapHelper is assigned.
        val unselectedDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_coupon_list_genre_unselected)
                ?: return
        val selectedDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_coupon_list_genre_selected
        ) ?: return
        // The snap helper is built from the unselected and selected backgrounds and two colour
        // resources. When it reports a position, it moves the pager without animation, but only
        // while the fragment is added.
        genreSnapHelper = GenreSnapHelper(
            vGenreList,
            unselectedDrawable,
            selectedDrawable,
            R.color.common_text_coupon,
            R.color.common_text_key
        ) { position ->
            if (isAdded)
                vGenrePager.setCurrentItem(position, false)
        }

        genreSnapHelper.attachToRecyclerView(vGenreList)
    }

    private fun showCouponDates() {
        // The activity view model state is reset before leaving. Dates come from the latest
        // couponInfo value, and nulls are passed when there is no info or coupon.
        activityViewModel.resetState()
        val couponInfo = viewModel.couponInfoLive.value
        val coupon = couponInfo?.coupon
        appActivityNavigator.showCouponDetail(
            referenceDateTime = coupon?.referenceDateTime,
            expirationTermDate = coupon?.expirationTermDate,
            dataBackOnly = true
        )
    }

    private fun openItemSearch() {
        // Returns when storeDialogVisible is null or false, so search is blocked while a store
        // dialog flow is open or undecided.
        storeDialogVisible?.takeIf { it } ?: return
        activityViewModel.resetState()
        appActivityNavigator.showItemSearch()
        sendTrackingAA(event = "tap_itemSearch", skipParamTracking = true)
        sendTrackingAlnovan("header.search")
    }

    private fun showStoreOrNoGpsDialog() {
        // Once the GPS store dialog has been created, it is always the one reused. Otherwise the
        // no-GPS dialog is chosen if it already exists, or if permission or GPS is missing.
        // Example: no dialog created yet, permission granted, GPS off gives the no-GPS dialog.
        val showNoGpsDialog = !::couponStoreDialog.isInitialized &&
            (::couponStoreNoGpsDialog.isInitialized ||
                !hasLocationPermission ||
                !requireContext().isGpsEnabled)
        if (showNoGpsDialog)
            showStoreNoGpsDialog()
        else
            showStoreDialog()
    }

    private fun applyCouponGenres(
        genres: List<CouponInfoGenre>,
        categories: List<CouponInfoCategory>,
        selectedIndex: Int
    ) {
        // With a single genre, the header and divider are hidden, and the header adapter is not
        // given the new items.
        if (genres.size == 1) {
            vGenreList.isGone = true
            vSecondDivider.isGone = true
        }
        else {
            vGenreList.isVisible = true
            vSecondDivider.isVisible = true
            genreAdapter?.setItems(genres)
        }

        with(viewModel) {
            activityViewModel.setCategories(categories)

            genrePagerAdapter?.updateGenres(genres, selectedIndex)
        }
        // Posted so it runs after the current main-thread work, once the adapter updates above
        // have reached the views. The reference is kept for removal in onDestroyView.
        pendingGenreScroll = Runnable {
            // Example: one genre gives 0. After a store change (selectedIndex -1) or a fresh load,
            // four genres with the filter matching index 2 give 4*100+2 = 402; if the filter
            // matches none, 400. Otherwise the stored selectedIndex is reused.
            val index = when {
                genres.size == 1 -> 0
                viewModel.selectedIndex == -1 || viewModel.isCouponLoaded ->
                    genres.size * 100 + (genres.indexOfFirst { it.code == viewModel.genreFilter }.takeIf { it != -1 } ?: 0)
                else -> viewModel.selectedIndex
            }
            // Cleared so the next run reuses selectedIndex unless a new load sets it again.
            viewModel.isCouponLoaded = false

            // ViewPager reports no page change when it is already on the index, so the header is
            // snapped directly instead.
            if (::vGenrePager.isInitialized && index != vGenrePager.currentItem)
                vGenrePager.setCurrentItem(index, false)
            else
                genreSnapHelper.snapTo(index)
            // Repeats the pending-info handoff from onPageSelected, because that callback may not
            // run for this index.
            with(viewModel.currentCouponInfo) {
                if (this != null) {
                    genrePagerAdapter?.updateCouponInfo(index, this)
                    viewModel.clearCouponInfo()
                } else {
                    genrePagerAdapter?.updateGenre(index)
                }
            }
        }
        vGenrePager.post(pendingGenreScroll)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        with(viewModel) {

            // Each coupon info pushes the count for the current genre filter (0 when there is no
            // coupon), the genre code and the sort categories to the activity view model, then
            // decides on a dialog.
            couponInfoLive.observeNonNull(viewLifecycleOwner) {
                activityViewModel
                    .setCouponCount(viewModel.genreFilter, it.coupon?.count ?: 0)
                activityViewModel.setGenreCode(viewModel.genreFilter)
                activityViewModel.setSortCategories(it.sortCategories)
                // With showPopup true, a dialog opens once via the shared chooser. Otherwise, with
                // no store id, runStoreDialogOnce picks a dialog by permission and GPS; with a
                // store id, no dialog opens and search is enabled.
                if (showPopup == true) {
                    showStoreOrNoGpsDialog()
                    if (viewModel.hasDisplayedCouponStore())
                        storeDialogVisible = true
                    showPopup = false
                } else {
                    if (serialStoreId == null) {
                        viewModel.runStoreDialogOnce {
                            if (hasLocationPermission &&
                                requireContext().isGpsEnabled)
                                showStoreDialog()
                            else
                                showStoreNoGpsDialog()
                        }
                        if (viewModel.hasDisplayedCouponStore())
                            storeDialogVisible = true
                    } else {
                        storeDialogVisible = true
                    }
                }
            }

            loadErrorLive.observeNonNull(viewLifecycleOwner) {
                // The error value is written straight into storeDialogVisible.
                storeDialogVisible = it
            }

            referenceTimeLive.observeNonNull(viewLifecycleOwner) {
                vTimeAndCountText.text = it
                activityViewModel.setStoreTitle(it)
                // The root view is made visible when a reference time arrives.
                vRoot.isVisible = true
            }

            selectedStoreLive.observeNonNull(viewLifecycleOwner) {
                serialStoreId = it.serialStoreId
                val title = it.shortName ?: ""
                // A null business category becomes 0. A non-zero marker resource is loaded;
                // otherwise the icon path is expanded with toFullUrl, and a null path gives Glide
                // null.
                val storeIcon = getMarkerRes(it.businessCategory ?: 0)
                val storeIconUrl = it.iconPathH
                vStoreNameText.text = title
                Glide.with(requireContext())
                    .load(if (storeIcon != 0) storeIcon else storeIconUrl?.toFullUrl())
                    .into(vStoreImage)
                activityViewModel.setStoreInfo(Triple(title, storeIcon, storeIconUrl))
            }

            genresAndCategoriesLive.observeNonNull(viewLifecycleOwner) {
                applyCouponGenres(
                    genres = it.first,
                    categories = it.second,
                    selectedIndex = it.third
                )
            }

            // A store list change always shows the GPS store dialog and closes the no-GPS one if
            // it is open.
            storesChangedLive.observeNonNull(viewLifecycleOwner) {
                showStoreDialog()
                if (couponStoreNoGpsDialog.isShowing)
                    couponStoreNoGpsDialog.dismiss()
            }

            reservedInfoLive.observeNonNull(viewLifecycleOwner) {

            }
        }

        with(activityViewModel) {
            countLive.observeNonNull(viewLifecycleOwner) {
                // A new formatter is built for each emission because it needs the current context.
                vCouponCountText.text = CouponTextFormatter(requireContext()).formatCount(it)
            }

            remainCountLive.observeNonNull(viewLifecycleOwner) {
                // first is the remaining count; second goes to showBadge together with
                // discountApplied.
                vRemainCouponCount.text = CouponTextFormatter(requireContext()).formatRemain(it.first)
                vCouponOwner.showBadge(it.second, discountApplied)
                discountApplied = false
            }

            apiErrorLive.observeNonNull(viewLifecycleOwner) {
                onErrorRespondEvent(it, "")
            }

            resourceLive.observeNonNull(viewLifecycleOwner) {
                // A true value opens the matching store dialog and clears the loading flag.
                if (it.peekContent() == true) {
                    showStoreOrNoGpsDialog()
                    setLoadingFlag(false)
                }
            }

            storeSelectedLive.observeNonNull(viewLifecycleOwner) {
                // A store chosen through the activity view model follows the same steps as a
                // dialog pick. setSelectedStore(null) then clears it, and a null value is skipped
                // by this let.
                it?.let {
                    vGenreList.stopScroll()
                    activityViewModel.clearGenreSelection()
                    if (it.serialStoreId != serialStoreId) {
                        sortCategories.clear()
                        serialStoreId = it.serialStoreId //Updating serialStoreId stored in fragment
                    }
                    // -1 makes applyCouponGenres compute the page from genreFilter instead of
                    // reusing an old index.
                    viewModel.selectedIndex = -1
                    viewModel.selectStore(it) {
                        syncGenreSelection()
                    }
                    setSelectedStore(null)
                    storeDialogVisible = true
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        if (serialStoreId == null) {
            // Read only when no store is set yet, so a store picked earlier in this fragment
            // instance survives a rebuilt view. A missing key gives -1, which is mapped to null.
            serialStoreId = arguments?.getInt("serialstoreid", -1)
            if (serialStoreId == -1)
                serialStoreId = null
        }
        if (showPopup == null)
            // Missing arguments leave null, which the couponInfo observer treats like false.
            showPopup = arguments?.getBoolean("isShowPopup")
        val showBackNavigation = arguments
            ?.getBoolean("key_show_back_message_detail") == true
        // The back button shows when the flag is set or when a store id was passed in.
        if (showBackNavigation)
            vToolbar?.setBack(true)
        else
            vToolbar?.setBack(serialStoreId != null)
        // Must run before genre data arrives, because onPageSelected and applyCouponGenres use
        // genreSnapHelper.
        setupGenreList()
        requestLocationPermission()
        ctlStore.throttleClick { showStoreOrNoGpsDialog() }
        llHavingCoupon.throttleClick { showCouponDates() }
        llCouponScanCode.throttleClick { openItemSearch() }
    }

    private fun retryCouponInfo() {
        // Equivalent to loadCouponInfo(serialStoreId).
        serialStoreId?.let {
            loadCouponInfo(it)
        } ?: loadCouponInfo(null)
    }

    private fun reloadCouponInfo() {
        // The retry flag is set only when the no-GPS dialog is on screen, so onResume fetches a
        // location after the user fixes settings.
        if (::couponStoreNoGpsDialog.isInitialized && couponStoreNoGpsDialog.isShowing)
            gpsRetryPending = true
        serialStoreId?.let {
            loadCouponInfo(it)
        } ?: loadCouponInfo(null)
    }

    /**
     * Without GPS or permission, loading happens without a location. Otherwise one location is
     * fetched under a loading indicator: failure falls back to the no-location load, and success
     * calls loadCouponFirstTime with the location and store id.
     */
    private fun loadCouponInfo(serialStoreId: Int?) {
        with(requireContext()) {
            if (isGpsEnabled.not() || hasLocationPermission.not()) {
                viewModel.loadCouponInfo(serialStoreId = serialStoreId)
                return
            }
        }
        showLoading()
        subscribeSingle(
            single = requireContext().getLocationSingle(),
            onError = {
                viewModel.loadCouponInfo(serialStoreId = serialStoreId)
            },
            onSuccess = {
                viewModel.loadCouponFirstTime(location = it, selectedStoreId = serialStoreId)
            }
        )
    }

    private fun showStoreDialog() {
        // Blocks item search until a store is picked or the fragment resumes.
        storeDialogVisible = false

        // A created but hidden dialog is reshown, scrolled to the top, instead of being rebuilt. A
        // dialog that is already showing falls through, and a new one is built.
        if (::couponStoreDialog.isInitialized && couponStoreDialog.isShowing.not()) {
            couponStoreDialog.scrollToTop()
            couponStoreDialog.show()
            return
        }

        // At most three entries from each list are shown. Example: five saved stores give the
        // first three plus the view-all entry.
        val storeDialog =
            CouponStoreDialog(
                context = requireContext(),
                hasViewAll = viewModel.myStores.size > 3,
                stores = viewModel.myStores.take(3),
                locationStores = viewModel.locationStores2.take(3),
                storeItemClick = {
                    vGenreList.stopScroll()
                    if (it.serialStoreId != serialStoreId) {
                        // A different store drops the cached sort categories; re-picking the same
                        // store keeps them.
                        sortCategories.clear()
                        serialStoreId = it.serialStoreId //Updating serialStoreId stored in fragment
                    }

                    viewModel.selectedIndex = -1
                    activityViewModel.clearGenreSelection()
                    viewModel.selectStore(it) {
                        // Once the store is applied, the pager returns to the remembered "all"
                        // page.
                        syncGenreSelection()
                    }

                    storeDialogVisible = true
                },
                locationStoreItemClick = {
                    vGenreList.stopScroll()
                    if (it.serialStoreId != serialStoreId) {
                        sortCategories.clear()
                        serialStoreId = it.serialStoreId //Updating serialStoreId stored in fragment
                    }

                    viewModel.selectedIndex = -1
                    activityViewModel.clearGenreSelection()
                    viewModel.selectLocationStore(it) {
                        // Location-list picks use selectLocationStore but otherwise match a
                        // saved-store pick.
                        syncGenreSelection()
                    }
                    storeDialogVisible = true
                },
                checkChange = {
                    viewModel.saveDisplayedState(it)
                },
                findStoreAction = {
                    showStoreOnResume = true
                    appActivityNavigator.showStoreFinder(true)
                },
                viewAllAction = {
                    dismissStoreDialogs()
                },
                isCheckBox = viewModel.hasDisplayedCouponStore()
            ).apply {
                show()
            }

        // Stored so later calls reuse this dialog.
        couponStoreDialog = storeDialog
    }

    /**
     * Both dialogs are closed before the my-stores screen opens with the full saved list, not just
     * the three shown.
     */
    private fun dismissStoreDialogs() {
        if (::couponStoreDialog.isInitialized && couponStoreDialog.isShowing)
            couponStoreDialog.dismiss()
        if (::couponStoreNoGpsDialog.isInitialized && couponStoreNoGpsDialog.isShowing)
            couponStoreNoGpsDialog.dismiss()
        appActivityNavigator.showMyStores(viewModel.myStores)
    }

    private fun showStoreNoGpsDialog() {
        storeDialogVisible = false

        // Same reuse rule as showStoreDialog.
        if (::couponStoreNoGpsDialog.isInitialized && couponStoreNoGpsDialog.isShowing.not()) {
            couponStoreNoGpsDialog.scrollToTop()
            couponStoreNoGpsDialog.show()
            return
        }

        val storeDialog =
            CouponStoreNoGpsDialog(
                context = requireContext(),
                hasViewAllStore = viewModel.myStores.size > 3,
                stores = viewModel.myStores.take(3),
                storeItemClick = {
                    vGenreList.stopScroll()
                    if (it.serialStoreId != serialStoreId) {
                        sortCategories.clear()
                        serialStoreId = it.serialStoreId //Updating serialStoreId stored in fragment
                    }

                    viewModel.selectedIndex = -1
                    activityViewModel.clearGenreSelection()
                    viewModel.selectStore(it) {
                        syncGenreSelection()
                    }

                    storeDialogVisible = true
                },
                checkChange = {
                    viewModel.saveDisplayedState(it)
                },
                turnGpsOnAction = {
                    gpsRetryPending = true
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                findStoreAction = {
                    showStoreOnResume = true
                    appActivityNavigator.showStoreFinder(true)
                },
                viewAllAction = {
                    dismissStoreDialogs()
                },
                checkPermissionGps = {
                    gpsRetryPending = true
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                isCheckBox = viewModel.hasDisplayedCouponStore()
            ).apply {
                show()
            }

        couponStoreNoGpsDialog = storeDialog
    }

    // Moves the pager to the "all" genre page, or only re-snaps the genre header
    // when that page is already shown
    private fun syncGenreSelection() {
        // Does nothing before the views are bound.
        if (!::vGenrePager.isInitialized) return
        if (genrePosition != vGenrePager.currentItem)
            // setCurrentItem triggers onPageSelected, which reapplies the "all" filter; on the
            // same page only the header is snapped.
            vGenrePager.setCurrentItem(genrePosition, false)
        else
            genreSnapHelper.snapTo(genrePosition)
    }

    override fun onDestroyView() {
        // Removes the pending genre scroll so it cannot touch views after they are destroyed.
        pendingGenreScroll?.let { vGenrePager.removeCallbacks(it) }
        discountApplied = false
        with(vGenrePager) {
            adapter
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Returning to the fragment re-enables search whenever a store dialog has been created and
        // the flag was false.
        if (
            storeDialogVisible == false &&
            (::couponStoreDialog.isInitialized || ::couponStoreNoGpsDialog.isInitialized)
        ) {
            storeDialogVisible = true
        }

        with(requireContext()) {
            // After a trip to the settings with permission and GPS now on, the flag is consumed.
            // The no-GPS dialog is reopened after a store-finder trip or closed otherwise, then
            // one location fetch updates the location stores (null on failure).
            if (hasLocationPermission && isGpsEnabled && gpsRetryPending) {
                gpsRetryPending = false
                vLoading?.isVisible = true
                if (showStoreOnResume) {
                    showStoreNoGpsDialog()
                    showStoreOnResume = false
                } else {
                    if (::couponStoreNoGpsDialog.isInitialized && couponStoreNoGpsDialog.isShowing)
                        couponStoreNoGpsDialog.dismiss()
                }
                showLoading()
                subscribeSingle(
                    single = getLocationSingle(),
                    onError = {
                        viewModel.updateLocationStores(null)
                    },
                    onSuccess = {
                        viewModel.updateLocationStores(it)
                    }
                )
                // Returning here keeps the showStoreOnResume branch below from opening a second
                // dialog.
                return
            }
        }
        // Coming back from the store finder opens the dialog that matches permission and GPS,
        // once.
        if (showStoreOnResume) {
            with(requireContext()) {
                if (hasLocationPermission && isGpsEnabled)
                    showStoreDialog()
                else
                    showStoreNoGpsDialog()
                showStoreOnResume = false
            }
        }
    }
}
