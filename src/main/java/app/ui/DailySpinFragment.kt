/*
 * Shows a daily lucky-wheel spin that is unlocked through a rewarded ad, and builds its views by
 * hand into a ButtonBarBinding. onCreateView looks up every child view and fails fast if one is
 * absent. onViewCreated then subscribes to the activity-scoped DailySpinViewModel, fills the
 * wheel, wires the button and wheel listeners, and finally reads the ad placement from Firebase
 * Remote Config. Spin availability and ad state arrive through two LiveData observers that both
 * write the button's enabled flag, so whichever emits last decides it.
 */
package app.ui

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

import app.binding.ButtonBarBinding
import app.callbacks2.ViewClickListener
import app.support.AppUtils
import com.bluehomestudio.luckywheel.LuckyWheel
import com.bluehomestudio.luckywheel.WheelItem
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obroren.daali.R
import com.obroren.daali.model.AdPlacementModel
import androidx.fragment.app.activityViewModels
import viewmodel.DailySpinViewModel
import androidx.viewbinding.ViewBindings
import base.ListenerOwner

class DailySpinFragment : ListenerOwner(), OnUserEarnedRewardListener {

    /**
     * activityViewModels scopes the view model to the host activity, so it outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: DailySpinViewModel by activityViewModels()

    @JvmField var binding: ButtonBarBinding? = null
    /**
     * Holds the one running countdown; the spin-details observer cancels it before starting a
     * replacement.
     */
    var countdownTimer: SpinCountDownTimer? = null
    // Segments drawn on the lucky wheel
    val wheelSegments = ArrayList<WheelItem>()
    /**
     * adCompany and placementId are filled by loadAdPlacement and stay null when the remote list
     * has no entry with order 1.
     */
    var adCompany: String? = null
    var placementId: String? = null


    val spinViewModel: DailySpinViewModel
        get() = viewModel

    // INITIAL STATE BEFORE AD IS INITIALIZED
    @JvmField var isAdReady = false
    /**
     * isAdReady, isNoAd, isAdLoading and isAdFailed are overwritten together on each adState
     * emission and are not written anywhere else in this class.
     */
    @JvmField var isNoAd = false
    /**
     * Set only by onUserEarnedReward and never cleared in this class.
     */
    @JvmField var rewardEarned = false
    @JvmField var isAdLoading = false
    @JvmField var isAdFailed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(
            R.layout.fragment_daily_spin_point,
            container,
            false
        )

        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // findChildViewById returns null for an absent ID, and the elvis turns that into a
        // NullPointerException naming the resource. A view of the wrong class fails the cast with
        // ClassCastException instead.
        val btnGoogleAdSpin = ViewBindings.findChildViewById<View>(view, R.id.btnGoogleAdSpin) as LinearLayout?
            ?: throw missingView(R.id.btnGoogleAdSpin)
        val imageView3 = ViewBindings.findChildViewById<View>(view, R.id.imageView3) as ImageView?
            ?: throw missingView(R.id.imageView3)
        val ltGoogleAdSpin = ViewBindings.findChildViewById<View>(view, R.id.ltGoogleAdSpin) as CardView?
            ?: throw missingView(R.id.ltGoogleAdSpin)
        val lwv = ViewBindings.findChildViewById<View>(view, R.id.lwv) as LuckyWheel?
            ?: throw missingView(R.id.lwv)
        val progressBarGoogle = ViewBindings.findChildViewById<View>(view, R.id.progressBarGoogle) as ProgressBar?
            ?: throw missingView(R.id.progressBarGoogle)
        val txtGoogleAdComeback = ViewBindings.findChildViewById<View>(view, R.id.txtGoogleAdComeback) as TextView?
            ?: throw missingView(R.id.txtGoogleAdComeback)
        val txtGoogleAdSpin = ViewBindings.findChildViewById<View>(view, R.id.txtGoogleAdSpin) as TextView?
            ?: throw missingView(R.id.txtGoogleAdSpin)
        val txtGoogleNoAd = ViewBindings.findChildViewById<View>(view, R.id.txtGoogleNoAd) as TextView?
            ?: throw missingView(R.id.txtGoogleNoAd)

        // The root view must itself be a ConstraintLayout, or this cast throws.
        binding = ButtonBarBinding(
            view as ConstraintLayout,
            btnGoogleAdSpin,
            imageView3,
            ltGoogleAdSpin,
            lwv,
            progressBarGoogle,
            txtGoogleAdComeback,
            txtGoogleAdSpin,
            txtGoogleNoAd
        )
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission first sets the button from dailySpin and then restarts the countdown
        // whenever nextAvailableAt is non-empty.
        spinViewModel.luckySpinDetails.observe(viewLifecycleOwner) { spinDetails ->
            binding?.let { viewBinding ->
                viewBinding.btnGoogleAdSpin.isEnabled = spinDetails.dailySpin
                updateComebackState()

                val spinUnlock = spinDetails.nextAvailableAt
                if (!spinUnlock.isNullOrEmpty()) {
                    countdownTimer?.cancel()
                    // The string is parsed and scaled by 1000, so "90" gives 90000. A non-numeric
                    // value throws NumberFormatException.
                    val spinLockToTimer = spinUnlock.toLong() * 1000
                    countdownTimer =
                        SpinCountDownTimer(
                            spinLockToTimer,
                            viewBinding,
                            spinDetails,
                            this
                        ).start() as SpinCountDownTimer
                } else {
                    // Without an unlock time no countdown runs, so the comeback text is hidden.
                    AppUtils.gone(viewBinding.txtGoogleAdComeback)
                }
            }
        }

        spinViewModel.adState.observe(viewLifecycleOwner) { state ->
            isAdReady = state.isAdReady
            isAdLoading = state.isAdLoading
            isAdFailed = state.isAdFailed
            isNoAd = state.isNoAd
            binding?.let { viewBinding ->
                val spinDetails = spinViewModel.luckySpinDetails.value
                if (spinDetails != null) {
                    // Once details are loaded, a failed ad disables the button even when the daily
                    // spin is available. Before details arrive, only the ad failure decides.
                    viewBinding.btnGoogleAdSpin.isEnabled =
                        !state.isAdFailed && spinDetails.dailySpin
                } else {
                    viewBinding.btnGoogleAdSpin.isEnabled = !state.isAdFailed
                }
            }
        }

        // binding was set in onCreateView, so this block runs whenever the view exists.
        binding?.apply {
            val luckyWheelView: LuckyWheel = lwv
            wheelSegments.apply {
                // The fragment outlives its view, so a recreated view starts from an empty wheel.
                clear()
                // Ten segments in a fixed order; the list order is the order handed to the wheel.
                add(WheelItem(requireContext().getColor(R.color.spinGreen), null, "2 0"))
                add(WheelItem(requireContext().getColor(R.color.spinYellow), null, "7 5"))
                add(WheelItem(requireContext().getColor(R.color.spinBlue), null, "5"))
                add(WheelItem(requireContext().getColor(R.color.spinGreen), null, "2 0 0"))
                add(WheelItem(requireContext().getColor(R.color.spinTeal), null, "3 0"))
                add(WheelItem(requireContext().getColor(R.color.spinRed), null, "1 0"))
                add(WheelItem(requireContext().getColor(R.color.spinBlue), null, "2 5 0"))
                add(WheelItem(requireContext().getColor(R.color.spinYellow), null, "2"))
                add(WheelItem(requireContext().getColor(R.color.spinTeal), null, "5 0"))
                add(WheelItem(requireContext().getColor(R.color.spinRed), null, "1 0 0"))
            }

            luckyWheelView.addWheelItems(wheelSegments)

            // Both the click listener and the wheel-stop listener receive this fragment.
            btnGoogleAdSpin.setOnClickListener(ViewClickListener(12, this@DailySpinFragment))

            luckyWheelView.setLuckyWheelReachTheTarget(WheelStopListener(this@DailySpinFragment))
        }

        // Runs last, after the observers and listeners are wired, and reads whatever value Remote
        // Config currently holds.
        loadAdPlacement()
    }


    private fun loadAdPlacement() {
        val jsonListString = FirebaseRemoteConfig.getInstance().getString("ad_placement")
        if (jsonListString.isNotEmpty()) {
            val gson = Gson()
            val listType = object : TypeToken<List<AdPlacementModel>>() {}.type
            // If two entries both have order 1, the later one overwrites the earlier. If none has
            // order 1, both fields keep their previous values.
            val adPlacementModelList: List<AdPlacementModel> = gson.fromJson(jsonListString, listType)
            // The placement ordered first is the one used
            for (adPlacementModel in adPlacementModelList) {
                if (adPlacementModel.order == 1) {
                    placementId = adPlacementModel.placementIdOrKey
                    adCompany = adPlacementModel.company
                }
            }
        } else {
            // This default is used only when the remote string is empty.
            placementId = "ca-app-pub-0000000000000000/0000000000"
            adCompany = "admod"
        }
    }

    /**
     * The reward counts only while isAdReady is true. It then clears the view model's ready flag,
     * and isAdReady follows once the adState observer receives that change.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        if (isAdReady) {
            spinViewModel.setAdReady(false)
            rewardEarned = true
        }
    }

    /**
     * Shows the comeback text when the daily spin is used up and hides it otherwise. It sets the
     * button from dailySpin alone, without the ad-failure check. It does nothing before details
     * load, but must be called while the view exists, because binding is dereferenced with !!.
     */
    fun updateComebackState() {
        val spinDetails = spinViewModel.luckySpinDetails.value
        if (spinDetails != null) {
            val comebackView = binding!!.txtGoogleAdComeback
            if (spinDetails.dailySpin) {
                AppUtils.gone(comebackView)
            } else {
                AppUtils.show(comebackView)
            }
            binding!!.btnGoogleAdSpin.isEnabled = spinDetails.dailySpin
        }
    }

    /** The rewarded ad's loading state: the progress bar in place of the ad button's text. */
    fun showProgress(show: Boolean) {
        // Does nothing when there is no binding.
        binding?.apply {
            if (show) {
                AppUtils.gone(txtGoogleAdSpin)
                AppUtils.show(progressBarGoogle)
            } else {
                AppUtils.show(txtGoogleAdSpin)
                AppUtils.gone(progressBarGoogle)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun resetAdLoading(viewInstance: DailySpinFragment) {
            viewInstance.spinViewModel.setAdLoading(false)
            viewInstance.binding?.apply {
                AppUtils.show(txtGoogleAdSpin)
                AppUtils.gone(progressBarGoogle)
                btnGoogleAdSpin.isEnabled = true
            }
        }
    }
}
