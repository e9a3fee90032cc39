/*
 * Drives a daily gift-card spin wheel that is unlocked by watching a rewarded ad. onCreateView
 * checks the layout and builds a DailySpinBinding. onViewCreated then observes two LiveData
 * streams of the shared DailySpinViewModel: spinDetails rebuilds the wheel items and the
 * countdown, and spinState copies the ad and spin flags into fields and the ad button. It also
 * hands the wheel items, click dispatcher and stop listener to the views, and reads the ad
 * placement from Firebase Remote Config. The reward callback grants a reward only while the
 * adWatched flag from spinState is set.
 */
package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding.DailySpinBinding
import app.callbacks2.ClickDispatcher5
import app.support.AppUtils
import com.bluehomestudio.luckywheel.LuckyWheel
import com.bluehomestudio.luckywheel.WheelItem
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.R
import com.obroren.daali.model.AdPlacementModel
import nf.ListenerOwner
import rf.DailySpinViewModel

class DailySpinFragment2 : ListenerOwner(), OnUserEarnedRewardListener {

    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with other
     * fragments of the same activity.
     */
    val viewModel: DailySpinViewModel by activityViewModels()
    @JvmField var binding: DailySpinBinding? = null
    /**
     * These flags mirror viewModel.spinState and are overwritten on each emission; rewardGranted
     * is set only by onUserEarnedReward in this class.
     */
    private var adWatched = false
    @JvmField var spinAvailable = false
    @JvmField var spinDisabled = false
    @JvmField var rewardGranted = false
    @JvmField var rewardChecked = false
    /**
     * At most one countdown is kept: a spinDetails emission with a next time cancels the old timer
     * before starting a new one.
     */
    private var countdownTimer: LuckySpinTimer? = null
    /**
     * Reused across emissions, and cleared and refilled only when the gift card list is present,
     * so a null list keeps the previous items.
     */
    private val wheelItems = ArrayList<WheelItem>()
        /**
         * Taken from the remote config entry whose order is 2, or from a built-in fallback when
         * the config string is empty.
         */
        var placementId: String? = null
        var company: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.fragment_daily_spin_gift_card, container, false)

        // Every view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnGoogleAdSpin = root.findViewById<LinearLayout>(R.id.btnGoogleAdSpin) ?: missingView(R.id.btnGoogleAdSpin)
        // imageView3 and ltGoogleAdSpin are looked up only so that a missing one fails fast; they
        // are not kept in the binding.
        root.findViewById<ImageView>(R.id.imageView3) ?: missingView(R.id.imageView3)
        root.findViewById<CardView>(R.id.ltGoogleAdSpin) ?: missingView(R.id.ltGoogleAdSpin)
        val lwv = root.findViewById<LuckyWheel>(R.id.lwv) ?: missingView(R.id.lwv)
        val progressBarGoogle = root.findViewById<ProgressBar>(R.id.progressBarGoogle) ?: missingView(R.id.progressBarGoogle)
        val txtGoogleAdComeback = root.findViewById<TextView>(R.id.txtGoogleAdComeback) ?: missingView(R.id.txtGoogleAdComeback)
        val txtGoogleAdSpin = root.findViewById<TextView>(R.id.txtGoogleAdSpin) ?: missingView(R.id.txtGoogleAdSpin)
        val txtGoogleNoAd = root.findViewById<TextView>(R.id.txtGoogleNoAd) ?: missingView(R.id.txtGoogleNoAd)
        // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val layout = root as ConstraintLayout

        binding = DailySpinBinding(layout, btnGoogleAdSpin, lwv, progressBarGoogle, txtGoogleAdComeback, txtGoogleAdSpin, txtGoogleNoAd)
        return layout
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.spinDetails.observe(viewLifecycleOwner) { spin ->

   // Build wheel list
            spin.giftCardSpin?.giftCardList?.let { giftCardList ->
            wheelItems.clear()
            giftCardList.forEach {        list ->

                val color = Color.parseColor(list.colorCode)
        val icon = list.icon
        // A price of "0" or a missing icon gives an item with no bitmap, and so does an icon name
        // outside the four mapped ones.
        val          iconBmp = if (list.price != "0" && icon != null) {
            val ctx = requireContext()

                        when (icon) {
                "amazon" -> BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_spin_amazon_icon_48)

                            "tesco" -> BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_spin_tesco_icon_48)

                            "costa" -> BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_spin_costa_icon_48)
                "hm" -> BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_spin_hm_icon_48)
                else -> {null}
            }
            } else null

                // The label is the raw price string after a pound sign, e.g. price "5" gives "£
                // 5".
                wheelItems.add(WheelItem(color, iconBmp, "£ ${list.price}"))
            }
            }

            // ---- UI binding ----
            binding?.let { ui ->
                // ad button enabling (based on backend)
                ui.btnGoogleAdSpin.isEnabled = (spin.adAvailable > 0)
                // This runs after the adAvailable line and overrides it when giftCardSpin exists,
                // e.g. adAvailable 3 with spinAvailable false ends disabled; without giftCardSpin
                // it returns early and the adAvailable result stands.
                updateSpinButton()

                // spin timer logic
                val nextAt = spin.nextAvailableAt
                if (!nextAt.isNullOrEmpty()) {
                    countdownTimer?.cancel()
                    // nextAvailableAt is read as seconds and turned into milliseconds, e.g. "1700"
                    // becomes 1700000; a non-numeric value throws NumberFormatException.
                    countdownTimer = LuckySpinTimer(nextAt.toLong() * 1000, ui, spin,this)
                        .apply { start() }
                } else {
                    // With no next time, the comeback text is hidden and no timer starts; an
                    // already running timer is not cancelled here.
                    AppUtils.gone(ui.txtGoogleAdComeback)
                }
            }

        }


        viewModel.spinState.observe(viewLifecycleOwner) { state ->

            adWatched        = state.adWatched
            spinAvailable    = state.spinAvailable
            spinDisabled     = state.spinDisabled
            rewardChecked    = state.rewardChecked

            val spin = viewModel.spinDetails.value?.giftCardSpin

            binding?.btnGoogleAdSpin?.let { btn ->

            if (spin != null) {
                // With spin details, the button needs both "not disabled" and "spin available";
                // without them, only the disabled flag decides.
                val disabled = spinDisabled
                val available = spin.spinAvailable
                    btn.isEnabled = !disabled && available

            } else {
                    btn.isEnabled = !spinDisabled
            }
        }
        }

                binding?.let { ui ->

                    ui.lwv.addWheelItems(wheelItems)
                    ui.btnGoogleAdSpin.setOnClickListener(ClickDispatcher5(9, this))
                    ui.lwv.setLuckyWheelReachTheTarget(SpinWheelStopListener(this))
                }
                // The ad_placement value is expected to be a JSON array of AdPlacementModel; Gson
                // throws JsonSyntaxException if it is malformed.
                val admodData = FirebaseRemoteConfig.getInstance().getString("ad_placement")
                if (admodData.isNotEmpty()) {
                    val listType = object : TypeToken<List<AdPlacementModel>>() {}.type
                    val admobResults: List<AdPlacementModel> = Gson().fromJson(admodData, listType)
                    admobResults.forEach {
                        // Every entry with order 2 overwrites both fields, so the last one wins;
                        // if none matches, the fields keep their earlier values.
                        if (it.order == 2) {
                            placementId = it.placementIdOrKey
                            company = it.company

                        }
                    }
                } else {
                    placementId = "ca-app-pub-0000000000000000/0000000000"
                    company = "admod"
                }
    }





            fun resetAdView() {

                // The view-model flag is cleared so that later spinState emissions no longer force
                // the button off, and the lines below restore the idle button at once.
                viewModel.setSpinDisabled(false)

                binding?.let { ui ->
                    AppUtils.show(ui.txtGoogleAdSpin)
                    AppUtils.gone(ui.progressBarGoogle)
                    ui.btnGoogleAdSpin.isEnabled = true
                }
            }


            /** The rewarded ad's loading state: the progress bar in place of the ad button's text. */
            fun showLoading(show: Boolean) {
                binding?.let { ui ->
                    if (show) {
                        AppUtils.gone(ui.txtGoogleAdSpin)
                        AppUtils.show(ui.progressBarGoogle)
                    } else {
                        AppUtils.show(ui.txtGoogleAdSpin)
                        AppUtils.gone(ui.progressBarGoogle)
                    }
                }
            }

            fun updateSpinButton() {
                // Returns without change until spin details with a giftCardSpin have arrived;
                // binding!! then throws if no binding was built.
                val spin = viewModel.spinDetails.value?.giftCardSpin ?: return

                with(binding!!) {

                    if (spin.spinAvailable) {
                        AppUtils.gone(txtGoogleAdComeback)
                        btnGoogleAdSpin.isEnabled = true
                    } else {
                        AppUtils.show(txtGoogleAdComeback)
                        btnGoogleAdSpin.isEnabled = false
                    }
                }
            }


            override fun onUserEarnedReward(reward: RewardItem) {
        // The reward is ignored unless spinState marked the ad as watched; the view-model flag is
        // cleared before rewardGranted is set.
        if (adWatched) {
            viewModel.setAdWatched(false)

            rewardGranted = true}


    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
