/*
 * Handles rewarded interstitial load results for DailySpinFragment2. On failure it hides loading,
 * resets the ad view and shows a toast only while the fragment is visible. On success it acts only
 * if a spin is still available: it installs SpinFragmentAdCallback for full-screen events, marks
 * the ad as showing, disables the spin button, then shows the ad with the fragment as reward
 * listener.
 */
package app.ui

import android.util.Log
import app.util.AppUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.obroren.daali.R

class RewardedAdCallback2(private val fragment: DailySpinFragment2) : RewardedInterstitialAdLoadCallback() {
    
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("Admob", "onAdFailedToLoad")
        fragment.showLoading(false)
        fragment.resetAdView()
        if (fragment.isVisible) {
            val errMsg = fragment.getString(R.string.an_ad_isn_t_available_now)
            AppUtils.showToast(fragment.requireContext(), errMsg)
        }
    }
    
    override fun onAdLoaded(interstitialAd: RewardedInterstitialAd) {
        Log.e("Admob", "onAdLoaded")
        if (fragment.spinAvailable) {
            fragment.resetAdView()
            interstitialAd.setFullScreenContentCallback(SpinFragmentAdCallback(fragment))
            fragment.showLoading(false)
            fragment.viewModel.setAdShowing(true)
            // The !! throws if the fragment's view was destroyed before the ad finished loading.
            val binding = fragment.binding!!
            binding.btnSpin.isEnabled = false
            interstitialAd.show(fragment.requireActivity(), fragment)
        }
    }
}
