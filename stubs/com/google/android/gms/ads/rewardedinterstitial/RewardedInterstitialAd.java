// Stand-in for Google Mobile Ads (com.google.android.gms.ads), see ../AdRequest.java: no ad
// service is reached. Every load succeeds with a plain ad that, when shown, reports itself shown,
// watched (one reward) and dismissed, so the code after the ad runs.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        // The ad unit id and request are ignored, and onAdFailedToLoad is never called, unlike the
        // real SDK, which fetches an ad for that unit and can report a load failure.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new PlainAd()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static final class PlainAd extends RewardedInterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            // Nothing is drawn and the activity is unused; all three callbacks run back to back in
            // this one posted task.
            main.post(() -> {
                if (callback != null) callback.onAdShowedFullScreenContent();
                listener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "reward";
                    }
                });
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        }
    }
}
