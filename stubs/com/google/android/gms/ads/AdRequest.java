// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad service is not rebuilt
// here; ads load and play out at once (see rewardedinterstitial/RewardedInterstitialAd.java).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
