/*
 * Reacts to the load result of a rewarded interstitial ad for DailySpinFragment. A failure clears
 * the progress and ad-loading state. A success shows the ad only if the fragment still marks an ad
 * as loading.
 */
package app.ui

import android.util.Log
import android.widget.LinearLayout
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.obroren.daali.R
import app.util.AppUtils

class RewardedAdCallback(val fragment: DailySpinFragment) : RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e(
            "Admob",
            "onAdFailedToLoad"
        )
        fragment.showProgress(false)
        DailySpinFragment.resetAdLoading(fragment)
        // The toast needs the fragment's context and strings, so it is shown only while the
        // fragment is visible.
        if (fragment.isVisible) {
            AppUtils.showToast(
                fragment.requireContext(),
                fragment.getString(R.string.an_ad_isn_t_available_now)
            )
        }
    }

    override fun onAdLoaded(result: RewardedInterstitialAd) {
        Log.e("Admob", "onAdLoaded")
        fragment.apply {
            // If loading was already reset, a late result is not shown. Otherwise the spin button
            // is disabled and the view model is told an ad is showing. WheelFragmentAdCallback
            // then receives the full-screen events.
            if (isAdLoading) {
                DailySpinFragment.resetAdLoading(fragment)
                result.setFullScreenContentCallback(WheelFragmentAdCallback(fragment))
                showProgress(false)
                spinViewModel.setAdShowing(true)
                (binding!!.spinButton as LinearLayout).isEnabled = false
                // The fragment itself is passed as the listener for the earned reward.
                result.show(requireActivity(), fragment)
            }
        }
    }
}
