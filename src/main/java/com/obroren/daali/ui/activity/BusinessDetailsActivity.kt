/*
 * Shows one business's details screen: it works out which business to show and whether
 * click-to-earn mode applies, asks the presenter for the data, and lays the result out. The
 * business id and mode come either from a deep-link URI or from intent extras, and both are fixed
 * before the map is requested in onCreate. When the data arrives, onBusinessDataLoaded fills the
 * header, the offers, the milestones, the gallery and the opening hours, keeping the data and the
 * first branch in shared fields. Later taps, such as calling, visiting the website, claiming a
 * coupon or an offer, or opening the gallery, read those fields back. Branch markers are drawn
 * from two places, so they appear whichever of the data and the map is ready last.
 */
package com.obroren.daali.ui.activity

import app.common.formatCashBack

import app.ui.adapter.BusinessGiftAdapter
import app.ui.adapter.CouponAdapter
import app.ui.adapter.GalleryPagerAdapter
import app.ui.adapter.MilestoneAdapter
import app.ui.adapter.OpeningHoursAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.callbacks2.ActionClickListener
import app.callbacks2.ActionClickListener2
import app.callbacks2.BusinessDetailsItemListener
import app.callbacks2.BusinessDetailsSelectionListener
import app.callbacks2.BusinessSliderNoOpListener
import app.callbacks2.CheckedAnimationListener
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickDispatcher2
import app.callbacks2.ClickDispatcher4
import app.callbacks2.ClickDispatcher7
import app.callbacks2.ClickDispatcher8
import app.callbacks2.ClickHandler
import base.ReviewRequestAction
import app.callbacks2.SliderNoOpListener
import app.callbacks2.ViewClickListener
import app.callbacks2.ViewClickListener2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.config.MyApplication
import com.obroren.daali.model.BranchModel
import com.obroren.daali.model.BusinessCouponModel
import com.obroren.daali.model.BusinessDetailsDataModel
import com.obroren.daali.model.BusinessGiftModel
import com.obroren.daali.model.OpeningHoursModel
import com.obroren.daali.model.RewardModel
import com.obroren.daali.utils.BusinessSliderLayoutManager
import com.obroren.daali.utils.SliderLayoutManager
import app.binding.ActivityBusinessDetailsBinding
import app.dialogs.CongratulationsDialog
import app.dialogs.CouponDetailsDialog
import app.dialogs.OpenMapsDialog
import app.support.gone
import app.support.setVisible
import app.support.show
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import app.presenter.ListResultHandler
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import app.util.DateFormatter
import app.common.openCustomTab
import app.common.showRatingDialog
import app.common.showSessionExpired
import app.common.loadWithProgress as loadUrl
import app.common.setHtmlText as setRichText
import app.common.parseUtcDate as toDate
import balance.BalanceState
import base.InjectableContextBase
import contract.BusinessDetailsPresenter
import fragment.GalleryDialogFragment
import helper.CenterPageTransformer
import helper.NetworkUtils
import helper.SessionUtils
import app.prefs.DaaliPrefs
import presentation.BusinessDetailsPresenterImpl
import presentation.BusinessDetailsTask
import presentation.ClaimOfferTask
import presentation.ClickToEarnDetailsTask
import presentation.CouponVisitTask
import view.AdapterPositionListener

class BusinessDetailsActivity : InjectableContextBase(), OnMapReadyCallback,
    AdapterPositionListener {
    /**
     * Business id sent with each details request; it comes from the deep link's last path segment
     * or the "businessId" extra, and fetchRewardsAtLocation does nothing while it is null.
     */
    var businessId: String? = null
    /**
     * Picks ClickToEarnDetailsTask over BusinessDetailsTask when fetching, and stops onCreate from
     * asking for the map at all.
     */
    private var clickToEarn = false

    /**
     * Set only in onMapReady; drawBranchMarkers checks isInitialized before using it, because in
     * click-to-earn mode it is never assigned.
     */
    lateinit var map: GoogleMap
    /**
     * Last loaded payload; calling, the website, the gallery, coupon dialogs and claimOffer all
     * read from it, so each of them sees the most recent load.
     */
    var businessData: BusinessDetailsDataModel? = null
    /**
     * Always the first entry of the branch list, if there is one; it supplies the rating, the
     * opening hours and the directions target.
     */
    private var selectedBranch: BranchModel? = null

    /**
     * Holds only the sellable gift cards, in the order the adapter shows them, so the positions
     * passed to openGiftCheckout index into this filtered list and not into the raw payload.
     */
    private val giftCardList = ArrayList<BusinessGiftModel>()
    lateinit var binding: ActivityBusinessDetailsBinding
    lateinit var presenter: BusinessDetailsPresenter
    lateinit var giftAdapter: BusinessGiftAdapter
    lateinit var couponAdapter: CouponAdapter
    lateinit var milestoneAdapter: MilestoneAdapter
    lateinit var openingHoursAdapter: OpeningHoursAdapter
    /**
     * False after a deep-link launch, so that back opens the home screen instead of only closing
     * this screen.
     */
    private var isBackToActivity: Boolean = true

    /**
     * Returns at once if the activity is finishing or destroyed, so a late response never touches
     * views that are being torn down.
     */
    override fun onBusinessDataLoaded(businessData: BusinessDetailsDataModel) {
        if (isDestroyed || isFinishing) return
        this.businessData = businessData

        // A null details object skips only the header block; gift cards, coupons, milestones,
        // gallery, hours and markers are still processed below.
        val details = businessData.details
        if (this.businessData?.branchList.isNullOrEmpty().not()) {
            this.selectedBranch = this.businessData?.branchList?.get(0)
        }
        if (details != null) {
            binding.coordinatorLayout.show()
            binding.tbFavourite.isChecked = details.isFavourite

            // A range is shown only when the bounds differ and the minimum is non-zero: min 2, max
            // 5 gives "2 - 5"; min 0, max 5 or min 5, max 5 gives just the formatted 5.
            val maxCash = if (details.cashback.maxCashBack != details.cashback.minCashBack
                && details.cashback.minCashBack != 0f
            ) {
                formatCashBack(details.cashback.minCashBack) + " - " +
                        formatCashBack(details.cashback.maxCashBack)
            } else {
                formatCashBack(details.cashback.maxCashBack)
            }
            // The point-type text and colour are added after the amount, and each known point type
            // picks its own icon; any unknown type falls back to the base icon.
            binding.lbt.txtCashBack.text = "$maxCash ${details.cashback.cashbackText}"

            val color = DateFormatter.getPointTypeColor(this, details.pointType)
            binding.lbt.txtCashBack.setTextColor(color)

            val res = when (details.pointType) {
                "spend" -> R.drawable.ic_daali_point_spend
                "premium" -> R.drawable.ic_daali_point_premium_24dp
                "standard" -> R.drawable.ic_daali_point_24dp
                else -> R.drawable.ic_daali_point_base_24dp
            }

            binding.lbt.txtCashBack.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)

            binding.lbt.txtTermsAndConditions.setRichText(details.terms_conditions ?: "")

            binding.lbt.txtRewardStructures.setRichText(details.rewardStructure ?: "")

            binding.lbt.txtRewardWarning.setRichText(details.rewardInfo ?: "")
            binding.lbt.layoutTermsConditions.setVisible(details.terms_conditions.isNullOrEmpty().not())
            binding.lbt.layoutRewardStructures.setVisible(details.rewardStructure.isNullOrEmpty().not())
            binding.lbt.layoutRewardWarning.setVisible(details.rewardInfo.isNullOrEmpty().not())
            // The string flag "1" means click-to-earn, which swaps the rating bar for the visit
            // button.
            binding.lbt.btnVisit.setVisible(details.clickToEarn == "1")
            binding.lbt.ratingBar.setVisible(details.clickToEarn != "1")
            binding.lbt.txtTitle.text = details.name
            // A branch description wins over the business description; if both are missing the
            // text is set to an empty string.
            binding.lbt.txtBusinessDsc.setRichText(
                if (details.branchDesc.isNullOrEmpty()) details.description ?: ""
                else details.branchDesc
            )
            // The logo URL is built by joining the base path and the file name; with an empty logo
            // the image view is left in its layout state.
            if (details.logo.isNotEmpty()) {
                val imgPath = details.logoPath + details.logo
                binding.lbt.imgLogo.loadUrl(imgPath)
                binding.lbt.imgLogo.show()
            }
            // Tags ["food", "cafe"] build "#food #cafe " with a trailing space; with no tags the
            // view is hidden, though its text is still set.
            var tag = ""
            details.tags.forEach { tag += "#$it " }
            if (tag.isEmpty()) binding.lbt.txtTag.gone()
            binding.lbt.txtTag.text = tag
            // Pending period "0" hides both the label and the row; "14" shows them with "14 Days".
            binding.lbt.labelPendingPeriod.setVisible(details.pendingPeriod != "0")
            binding.lbt.layoutPendingPeriod.setVisible(details.pendingPeriod != "0")
            if (details.pendingPeriod != "0") {
                binding.lbt.labelPendingPeriod.show()
                binding.lbt.layoutPendingPeriod.show()
                binding.lbt.txtPendingPeriod.text = "${details.pendingPeriod} Days"
            }
            // Any status other than "1" shows the coming-soon label.
            binding.txtComingSoon.setVisible(details.status != "1")

            // A missing phone or a missing website each hides its own row together with the shared
            // divider, so the divider stays only when both exist.
            if (details.phone.isEmpty()) {
                binding.lbt.layoutCall.gone()
                binding.lbt.dividerCallAction.gone()
            } else {
                binding.lbt.layoutCall.show()
            }

            if (details.website.isEmpty()) {
                binding.lbt.layoutVisitWeb.gone()
                binding.lbt.dividerCallAction.gone()
            } else {
                binding.lbt.layoutVisitWeb.show()
            }

            // With neither a phone nor a website, the whole contact section and its heading are
            // hidden.
            if (details.phone.isEmpty() && details.website.isEmpty()) {
                binding.lbt.txtContact.gone()
                binding.lbt.layoutContact.gone()
            }
            // Type "0" shows only the online row; "1" and "2" show only the in-store row; any
            // other value leaves both as the layout set them.
            when (details.businessType) {
                "0" -> {
                    binding.lbt.layoutInStore.gone()
                    binding.lbt.dividerOnline.gone()
                    binding.lbt.layoutOnline.show()
                }

                "1", "2" -> {
                    binding.lbt.layoutInStore.show()
                    binding.lbt.dividerOnline.gone()
                    binding.lbt.layoutOnline.gone()
                }
            }

            // The map block is hidden for online-only businesses and in click-to-earn mode; for
            // other types it is shown only when the type is "1" or "2".
            if (details.businessType == "0" || details.clickToEarn == "1") {
                binding.lbt.layoutMap.layoutMapView.gone()
            } else if (details.businessType == "1" || details.businessType == "2") {
                binding.lbt.layoutMap.layoutMapView.show()
            }
        }

        // The rating always comes from the first branch and not from the business details.
        if (this.selectedBranch != null) {
            binding.lbt.ratingBar.rating = this.selectedBranch!!.rating
        }


        // The member list is cleared first so that repeated loads do not pile up cards; a null
        // payload list leaves it empty.
        val giftCardList = this.businessData?.giftCardList
        this.giftCardList.clear()

        // Cards whose selling price is the string "0" are dropped, and each kept card has its
        // quantity reset to 1 before it is shown.
        giftCardList?.forEach {
            if (it.sellingPrice != "0") {
                it.qty = 1
                this.giftCardList.add(it)
            }
        }


        /*
         * Gift Card
         */
        val rvGiftCardList = binding.lbt.lbo.rvGiftCardList

        // The same giftAdapter instance is reused on every load and gets fresh items and this
        // activity as its callback.
        if (this.giftCardList.isNotEmpty()) {
            rvGiftCardList.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            giftAdapter.horizontal = true
            giftAdapter.setItems(this.giftCardList as MutableList<Any>)
            giftAdapter.callback = this
            rvGiftCardList.adapter = giftAdapter
            binding.lbt.lbo.layoutGiftCard.show()
        } else {
            binding.lbt.lbo.layoutGiftCard.gone()
            rvGiftCardList.gone()
        }

        /*
         * Coupons
         */

        val couponList = this.businessData?.couponList
        val rvCouponList = binding.lbt.lbo.rvCouponList
        // Side padding is chosen so that one coupon card sits centred on the screen, using half
        // the real display width minus a fixed dp width.
        if (!couponList.isNullOrEmpty()) {
            // From API 30 the activity's display gives the real metrics; older versions use the
            // deprecated default display.
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display?.getRealMetrics(displayMetrics)
            } else {
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getMetrics(displayMetrics)
            }
            // Half the width is taken because the padding is applied on each side.
            val width = displayMetrics.widthPixels / 2
            var sidePadDp = 204

            // The dp-to-px conversion divides xdpi by DENSITY_DEFAULT (160): on a 1080 px wide
            // screen with xdpi 420, 204 dp becomes 536 px, so the padding is 540 - 536 = 4 px.
            var sidePadPx = (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * sidePadDp).roundToInt()

            sidePadPx = width - sidePadPx
            sidePadDp = 160
            // With more than one coupon a narrower 160 dp card width is used; on the same screen
            // 160 dp becomes 420 px, so the padding grows to 120 px and the neighbouring cards
            // peek in at the sides.
            if (couponList.size > 1) {
                val wm1 = getSystemService(WINDOW_SERVICE) as WindowManager
                val displayMetrics1 = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    display?.getRealMetrics(displayMetrics1)
                } else {
                    @Suppress("DEPRECATION")
                    wm1.defaultDisplay.getMetrics(displayMetrics1)
                }
                val width1 = displayMetrics1.widthPixels / 2
                val sidePadPx1 = resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * sidePadDp
                sidePadPx = width1 - sidePadPx1.roundToInt()
            }
            // The slider manager is given a no-op snap listener; the snapping itself comes from
            // the LinearSnapHelper attached in onCreate.
            val layoutManager = BusinessSliderLayoutManager(this, rvCouponList)
            layoutManager.snapListener = BusinessSliderNoOpListener()
            rvCouponList.layoutManager = layoutManager
            couponAdapter.setItems(couponList as MutableList<Any>)
            couponAdapter.callback = this
            rvCouponList.adapter = couponAdapter
            // Padding is set after the adapter so the first and last cards can scroll to the
            // centre.
            rvCouponList.setPadding(sidePadPx, 0, sidePadPx, 0)
        } else {
            rvCouponList.gone()
        }

        // The offers section is hidden only when both the sellable gift cards and the coupons are
        // empty.
        binding.lbt.lbo.layoutBusinessOffers.setVisible(
            !(this.giftCardList.isEmpty() && couponList.isNullOrEmpty())
        )

        // Milestones are set up only when the offer exists and its list is non-empty; visibility
        // is decided separately below.
        val offerMilestoneList = this.businessData?.offerDetails

        offerMilestoneList?.let {
            val offerMilestoneData = it.milestoneList
            if (!offerMilestoneData.isNullOrEmpty()) {
                // Before the start date the footer counts down to the start, afterwards to the
                // end. DAYS.convert truncates toward zero, so 36 hours left reads "1 days left!".
                val startDate = it.offer_start_date.toDate()
                val endDate = it.offer_end_date.toDate()
                val today = Date()
                val footerLabel = if (today.after(startDate)) {
                    val remaining = TimeUnit.DAYS.convert(
                        endDate.time - today.time,
                        TimeUnit.MILLISECONDS
                    ).toInt()
                    "$remaining days left!"
                } else {
                    val remaining = TimeUnit.DAYS.convert(
                        startDate.time - today.time,
                        TimeUnit.MILLISECONDS
                    ).toInt()
                    "Start after $remaining days!"
                }
                binding.lbt.offerList.txtDate.text = footerLabel

                // Offer type 0 is a money offer and uses the available amount; any other type uses
                // the available stamp count as the balance passed to the adapter.
                val currentBalance: Number? = if (it.offerType.toInt() == 0) {    // 0 : money,
                    it.availableAmount
                } else {
                    it.availableStamp
                }

                // Money offers use a plain vertical list with no page indicator; other types use
                // the horizontal slider with the selection listener.
                if (it.offerType.toInt() == 0) { // Old list
                    binding.lbt.offerList.rvOfferMilestoneList.layoutManager =
                        LinearLayoutManager(this)
                    milestoneAdapter.cashbackType = it.offerType
                    milestoneAdapter.rewardValue = currentBalance.toString()
                    milestoneAdapter.milestoneCallback = BusinessDetailsItemListener(this)
                    milestoneAdapter.setItems(offerMilestoneData as MutableList<Any>)
                    milestoneAdapter.callback = this
                    binding.lbt.offerList.rvOfferMilestoneList.adapter = milestoneAdapter
                    binding.lbt.offerList.indicator.gone()
                } else { // New list
                    // The slider variant ties the RecyclerView to the page indicator, which is
                    // hidden when there is only one milestone.
                    val layoutManager =
                        SliderLayoutManager(this, binding.lbt.offerList.rvOfferMilestoneList)
                    layoutManager.snapListener = SliderNoOpListener()

                    binding.lbt.offerList.rvOfferMilestoneList.layoutManager = layoutManager
                    milestoneAdapter.cashbackType = it.offerType
                    milestoneAdapter.rewardValue = currentBalance.toString()
                    milestoneAdapter.milestoneCallback = BusinessDetailsSelectionListener(this)
                    milestoneAdapter.setItems(offerMilestoneData as MutableList<Any>)
                    milestoneAdapter.callback = this
                    binding.lbt.offerList.rvOfferMilestoneList.adapter = milestoneAdapter
                    if (offerMilestoneData.size <= 1)
                        binding.lbt.offerList.indicator.gone()

                    binding.lbt.offerList.indicator.attachToPager(
                        binding.lbt.offerList.rvOfferMilestoneList,
                        RecyclerViewAttacher()
                    )

                }
            }

        }

        // Shown exactly when the offer has at least one milestone, which matches the condition
        // under which the list was filled above.
        binding.lbt.offerList.layoutOfferList.setVisible(offerMilestoneList?.milestoneList.isNullOrEmpty().not())

        /*
         * Gallery
         */

        val photoList = this.businessData?.details?.gallery

        // A non-empty gallery drives a ViewPager with centred pages and dots; the gallery path
        // defaults to empty when it is missing.
        if (!photoList.isNullOrEmpty()) {
            val galleryPath = this.businessData?.details?.galleryPath ?: ""
            val pagerAdapter =
                GalleryPagerAdapter(this, galleryPath, R.layout.item_image_slider_center, photoList, this)

            binding.imgViewpager.adapter = pagerAdapter
            binding.imgViewpager.setPageTransformer(
                true,
                CenterPageTransformer()
            )
            binding.dotIndicator.setupWithViewPager(/* viewPager = */ binding.imgViewpager)
            binding.imgBusinessImage.gone()
            binding.imgViewpager.show()
            binding.dotIndicator.show()
        } else {
            // Without photos, the app's launcher icon stands in as the business image.
            binding.imgBusinessImage.show()
            binding.imgViewpager.gone()
            binding.dotIndicator.gone()
            binding.imgBusinessImage.setImageResource(R.drawable.ic_launcher_round)
        }

        // Opening hours are built only from the first branch; if there is no branch, the hours
        // section keeps its layout state.
        this.selectedBranch?.let { branch ->
            val open_time = branch.open_time
            if (open_time != null) {
                // Always seven rows in Sunday-to-Saturday order, so the hours section is shown
                // whenever open_time is present.
                val openingHours: ArrayList<Any> = ArrayList()
                openingHours.add(OpeningHoursModel("Sunday", open_time.sunday))
                openingHours.add(OpeningHoursModel("Monday", open_time.monday))
                openingHours.add(OpeningHoursModel("Tuesday", open_time.tuesday))
                openingHours.add(OpeningHoursModel("Wednesday", open_time.wednesday))
                openingHours.add(OpeningHoursModel("Thursday", open_time.thursday))
                openingHours.add(OpeningHoursModel("Friday", open_time.friday))
                openingHours.add(OpeningHoursModel("Saturday", open_time.saturday))
                binding.lbt.branchOpeningTime.layoutManager =
                    LinearLayoutManager(this)
                openingHoursAdapter.callback = this
                openingHoursAdapter.setItems(openingHours)
                binding.lbt.branchOpeningTime.adapter = openingHoursAdapter
                binding.lbt.businessTime.setVisible(openingHours.isNotEmpty())
            } else {
                binding.lbt.businessTime.gone()
            }
        }


        /*
         * Google Maps
         */

        drawBranchMarkers()
        // The listener reads selectedBranch when it is tapped, not when it is set, and does
        // nothing if there is no branch.
        binding.lbt.layoutMap.btnGetDirections.setOnClickListener(
            { selectedBranch?.let { OpenMapsDialog(this, it.latitude.toString(), it.longitude.toString(), it.postcode, it.address, it.city).show() } }
        )
    }

    /**
     * Adds one marker per branch, titled with the business name and with its address as the
     * snippet.
     */
    private fun drawBranchMarkers() {
        val list = this.businessData?.branchList

        // Markers are drawn from here and from onMapReady, whichever of the data and the map comes
        // last. In click-to-earn mode the map is never requested, so this block is always skipped.
        if (::map.isInitialized && list != null) {

            for (i in list.indices) {

                val branch = list[i]
                val position = LatLng(branch.latitude, branch.longitude)
                val markerOptions = MarkerOptions()

                markerOptions.position(position)
                markerOptions.title(this.businessData?.details?.name ?: "")
                markerOptions.snippet(branch.address)

                map.addMarker(markerOptions)
                map.uiSettings.isZoomControlsEnabled = true
                map.uiSettings.isMyLocationButtonEnabled = false
                // Only the first branch moves the camera, at zoom 10, and fills in the distance
                // and address rows.
                if (0 == i) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            markerOptions.position,
                            10f
                        )
                    )
                    // Formatted with the default locale to two decimals: 3.456 becomes "3.46
                    // Miles".
                    val distance = String.format("%.2f", branch.distance) + " Miles"
                    binding.lbt.layoutMap.txtDistance.text =
                        distance
                    binding.lbt.layoutMap.txtAddress.text =
                        branch.address
                }
            }

        }
    }

    /**
     * Refreshes only the changed gift card row after the adapter reports a change at that
     * position.
     */
    override fun onGiftItemChanged(position: Int) {
        giftAdapter.notifyItemChanged(position)
    }

    /**
     * Builds the details request from the saved last location, the business id and the session
     * token, then hands it to the presenter's user data source.
     */
    fun fetchRewardsAtLocation() {
        val location = DaaliPrefs.getLastLocation(this)
        // Without a business id no request is made and no loading indicator appears.
        val businessId = businessId ?: return
        val presenterImpl = presenter as BusinessDetailsPresenterImpl
        val detailsView = presenterImpl.view
        // When offline, a message is shown only if the presenter's view is still active; no
        // request is sent.
        if (!NetworkUtils.isNetworkAvailable(detailsView.getViewContext())) {
            if (detailsView.isActive()) {
                NetworkUtils.showNoNetworkMessage(detailsView.getViewContext())
            }
        } else {
            detailsView.showLoading(true)
            // A missing token is sent as an empty string.
            val token = SessionUtils.getToken(detailsView.getViewContext()) ?: ""
            // The click-to-earn flag chooses the task type; both take the same arguments.
            presenterImpl.userDataSource.queryUserName(
                if (clickToEarn) ClickToEarnDetailsTask(
                    presenterImpl,
                    businessId,
                    location.latitude,
                    location.longitude,
                    token
                ) else BusinessDetailsTask(
                    presenterImpl,
                    businessId,
                    location.latitude,
                    location.longitude,
                    token
                )
            )
        }
    }

    /**
     * Keeps the number across the permission round trip so that onRequestPermissionsResult can
     * retry the same call.
     */
    var pendingPhone = ""

    /**
     * Places a direct call, first asking for CALL_PHONE if it is not yet granted; after the user
     * grants it, onRequestPermissionsResult calls this method again.
     */
    fun callPhone(phone: String) {
        // With no telephony service, or a SIM that is not ready, the method does nothing at all,
        // not even ask for permission.
        val telManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telManager != null && telManager.simState == TelephonyManager.SIM_STATE_READY) {
            pendingPhone = phone
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    CALL_REQUEST_CODE
                )
            } else {
                // The analytics event is logged before the dial attempt, so it is recorded even if
                // starting the call fails.
                val businessName = businessData?.details?.name ?: ""
                val analytics = FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                bundle.putString("value", pendingPhone)
                bundle.putString("content", businessName)
                bundle.putString("content_type", "business")
                analytics.logEvent("call_business", bundle)
                // Any failure to start the call is only logged.
                try {
                    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$pendingPhone")))
                } catch (e: Exception) {
                    Log.d("Exception", e.message.toString())
                }
            }
        }
    }

    /**
     * Opens the business website in a custom tab, passing an empty string when no website is
     * known, then logs a visit event.
     */
    fun openWebsite() {
        openCustomTab(this, businessData?.details?.website?.trim() ?: "")
        val businessName = businessData?.details?.name ?: ""
        // The analytics value uses the untrimmed website, unlike the URL that was opened.
        val website = businessData?.details?.website ?: ""
        val analytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("value", website)
        bundle.putString("content", businessName)
        bundle.putString("content_type", "business")
        analytics.logEvent("visit_website", bundle)
    }

    /**
     * Does nothing until data has loaded; otherwise the gallery list travels to the fragment as a
     * Gson JSON string together with its base path and the tapped index.
     */
    override fun openGallery(selectedIndex: Int) {
        if (businessData == null) return
        val businessDetails = businessData?.details
        val transaction = supportFragmentManager.beginTransaction()
        val data = Gson().toJson(businessDetails?.gallery)
        val bundle = Bundle().apply {
            putString("gallery_path", businessDetails?.galleryPath)
            putString("gallery", data)
            putInt("selected", selectedIndex)
        }
        val fragment = GalleryDialogFragment()
        fragment.arguments = bundle
        fragment.show(transaction, "gallery")
    }

    /**
     * Reads the launch parameters, starts loading the data and the balance, requests the map when
     * needed, and wires the click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val analytics = FirebaseAnalytics.getInstance(this)
        val screenBundle = Bundle()
        screenBundle.putString("screen_name", "Business_Details")
        screenBundle.putString("screen_class", "business_details_view")
        analytics.logEvent("screen_view", screenBundle)

        // A deep link takes its id from the URI; a missing URI or last segment skips
        // checkHasUsers, so no data is loaded.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            val businessSlug = uri?.lastPathSegment
            if (uri != null && businessSlug != null) {
                businessId = businessSlug
                // Deep-link launches always go home on back.
                isBackToActivity = false

                val pathList = uri.pathSegments
                // Any path segment equal to "click_to_earn" turns on click-to-earn mode, wherever
                // it appears in the path.
                if (pathList.contains("click_to_earn")) {
                    clickToEarn = true
                }

                presenter.checkHasUsers(BusinessDetailsLoginCallback(this))
            }
        } else {
            // Extras default to going back normally and to the normal mode.
            this.businessId = intent?.getStringExtra("businessId")
            isBackToActivity = intent.getBooleanExtra("isBackToActivity", true)
            clickToEarn = intent.getBooleanExtra("is_click_to_earn", false)

            presenter.checkHasUsers(BusinessDetailsLoginCallback(this))
        }


        // This must run after clickToEarn is set above; in click-to-earn mode the map is never
        // requested, so onMapReady never runs.
        if (!clickToEarn) {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }

        (presenter as BusinessDetailsPresenterImpl).rewardDataSource.queryAll(
            ListResultHandler { balance: BalanceState ->
                RewardModel(
                    balance.totalBalance.toFloat(),
                    balance.availableBalance.toFloat(),
                    balance.lastUpdated,
                    balance.standardPoints.toFloat(),
                    balance.premiumPoints.toFloat(),
                    balance.spendPoints.toFloat(),
                    balance.basePoints.toFloat()
                )
            }
        )

        binding.tbFavourite.setOnCheckedChangeListener(CheckedAnimationListener())
        binding.tbFavourite.setOnClickListener(ClickHandler(1, this))
        binding.btnBack.setOnClickListener(ClickDispatcher4(0, this))
        binding.lbt.rlCategory.setOnClickListener(ViewClickListener(0, this))
        // Both snap helpers are attached once here; the layout managers set on each load do not
        // attach their own.
        LinearSnapHelper().attachToRecyclerView(binding.lbt.offerList.rvOfferMilestoneList)
        LinearSnapHelper().attachToRecyclerView(binding.lbt.lbo.rvCouponList)

        // Tapping the cashback row opens the website, the same as the visit-web row's own action.
        binding.lbt.layoutCashBack.setOnClickListener { openWebsite() }
        binding.lbt.layoutOnline.setOnClickListener(ActionClickListener(0, this))
        binding.lbt.layoutInStore.setOnClickListener(ClickDispatcher7(0, this))
        binding.lbt.layoutPendingPeriod.setOnClickListener(ActionClickListener2(0, this))
        binding.lbt.layoutCall.setOnClickListener(ClickDispatcher8(0, this))
        binding.lbt.btnShare.setOnClickListener(ViewClickListener2(0, this))
        binding.lbt.txtNeedToDo.setOnClickListener(ClickDispatcher(1, this))
        binding.lbt.layoutVisitWeb.setOnClickListener(ClickDispatcher2(1, this))
    }

    override fun onResume() {
        super.onResume()
        MyApplication.timerStopped = false
    }

    /**
     * The position refers to the filtered gift card list; the chosen card is passed to checkout as
     * JSON.
     */
    override fun openGiftCheckout(position: Int) {
        val data = giftCardList[position]
        val json = Gson().toJson(data)
        startActivity(Intent(this, CheckoutGiftActivity::class.java).putExtra("gift_card", json))
    }

    /**
     * Keeps the map, applies the night style when the system is in night mode, then draws the
     * markers in case the data arrived first.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, so the dark map style is applied
                try {
                    map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this@BusinessDetailsActivity, R.raw.map_night_style
                        )
                    )
                } catch (e: Resources.NotFoundException) {
                    // The style could not be loaded; the default style stays
                }
            }

            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
        }
        // If the data is not loaded yet the branch list is null and nothing is drawn;
        // onBusinessDataLoaded draws the markers later.
        drawBranchMarkers()
    }

    /**
     * Records the coupon visit only when online, but opens the coupon URL in every case, falling
     * back to the business website when the URL is empty.
     */
    override fun onCouponClaim(couponId: String, url: String) {
        val presenterImpl = presenter as BusinessDetailsPresenterImpl
        val detailsView = presenterImpl.view
        if (!NetworkUtils.isNetworkAvailable(detailsView.getViewContext())) {
            if (detailsView.isActive()) {
                NetworkUtils.showNoNetworkMessage(detailsView.getViewContext())
            }
        } else {
            // Unlike fetchRewardsAtLocation, a missing token is passed on as it is, not replaced
            // by an empty string.
            val token = SessionUtils.getToken(detailsView.getViewContext())
            presenterImpl.userDataSource.queryUserName(CouponVisitTask(presenterImpl, couponId, token))
        }
        if (url.isEmpty()) {
            openWebsite()
        } else {
            openCustomTab(this, url)
        }
    }

    /**
     * The presenter is reset before the session-expired screen is shown.
     */
    override fun onSignInClicked() {
        presenter.reset()
        showSessionExpired(this)
    }

    /**
     * Returns without a dialog when no data or coupon list is loaded.
     */
    override fun showCouponDialog(position: Int) {
        val coupon: BusinessCouponModel = businessData?.couponList?.get(position) ?: return
        val logoPath = businessData?.details?.logoPath ?: ""
        val logo = businessData?.details?.logo ?: ""
        CouponDetailsDialog(this, logoPath, logo, this, coupon).show()
    }

    /**
     * After the user dismisses the congratulations dialog, the screen either asks for a review or
     * refreshes the details directly.
     */
    override fun showOfferClaimedDialog() {

        CongratulationsDialog(
            this,
            "Offer claim successfully!",
            "Thank you for being part of Townpoint and helping to survive local businesses.",
            object : CongratulationsDialog.CongratulationsListener {
                // The review path gets locationLauncher, whose result callback also refreshes the
                // details, so both branches can end in fetchRewardsAtLocation.
                override fun onComplete() {
                    if (DaaliPrefs.shouldShowReview(this@BusinessDetailsActivity)) {
                        showRatingDialog(
                            this@BusinessDetailsActivity,
                            ReviewRequestAction(this@BusinessDetailsActivity),
                            locationLauncher
                        )
                    } else {
                        fetchRewardsAtLocation()
                    }
                }
            }
        ).show()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            fetchRewardsAtLocation()
        }

    /**
     * Every options item is handled as back, so the toolbar's up button follows the same deep-link
     * rule.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Opens the main screen on its "home" tab before finishing when the screen was not
            // opened from another activity of this app.
            if (!isBackToActivity)
                startActivity(MainActivity.Launcher.createIntent(this@BusinessDetailsActivity, "home"))
            finish()
        }
    }

    /**
     * Only CALL_PHONE is ever requested with this code, so the first grant result is the only one
     * checked; a denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CALL_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(pendingPhone)
            }
        }
    }

    /**
     * Builds the intent for normal launches; the extra keys must match the ones onCreate reads.
     */
    class IntentFactory {
        companion object {
            fun createIntent(context: Context, businessId: String, isBackToActivity : Boolean, isClickToEarn: Boolean): Intent {
                return Intent(context, BusinessDetailsActivity::class.java)
                    .putExtra("businessId", businessId)
                    .putExtra("is_click_to_earn", isClickToEarn)
                    .putExtra("isBackToActivity", isBackToActivity)
            }
        }
    }

    companion object {
        /**
         * Shared by the permission request in callPhone and the check in
         * onRequestPermissionsResult.
         */
        private const val CALL_REQUEST_CODE = 42

        /**
         * Claims the milestone at a position of the loaded offer; it does nothing if the data or
         * the list is missing or has no entry there.
         */
        @JvmStatic
        fun claimOffer(businessDetailsActivity: BusinessDetailsActivity, position: Int) {
            val data =
                businessDetailsActivity.businessData?.offerDetails?.milestoneList?.get(position)
            if (data != null) {

                val presenterImpl = businessDetailsActivity.presenter as BusinessDetailsPresenterImpl
                val offerCashbackId = data.offer_cashback_id
                val detailsView = presenterImpl.view
                if (!NetworkUtils.isNetworkAvailable(detailsView.getViewContext())) {
                    if (detailsView.isActive()) {
                        NetworkUtils.showNoNetworkMessage(detailsView.getViewContext())
                    }
                } else {
                    detailsView.showLoading(true)
                    val token = SessionUtils.getToken(detailsView.getViewContext())
                    // The claim task runs when the user source calls the lambda and receives that
                    // call's argument.
                    presenterImpl.userDataSource.queryUserName { ClaimOfferTask(presenterImpl, offerCashbackId, token)(it) }
                }

                // The claim event is logged even when offline and no claim was sent.
                val businessName = businessDetailsActivity.businessData?.details?.name ?: ""
                val analytics = FirebaseAnalytics.getInstance(businessDetailsActivity)
                val bundle = Bundle()
                bundle.putString("value", businessName)
                analytics.logEvent("claim_offer", bundle)

            }
        }
    }

}
