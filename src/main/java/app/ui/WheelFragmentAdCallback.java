/*
 * Full-screen ad callback for DailySpinFragment. After dismissal, a visible fragment resets ad
 * loading when no reward was earned. When a reward was earned and no blocking flag is set, it
 * marks spinning and rotates the wheel to the slot matching the next point value. Other events are
 * only logged.
 */
package app.ui;

import android.util.Log;
import android.widget.LinearLayout;

import com.bluehomestudio.luckywheel.LuckyWheel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.obroren.daali.jsonPojo.spin.LuckySpinDetails;

import app.binding.ButtonBarBinding;
import kotlin.collections.ArraysKt;

public final class WheelFragmentAdCallback extends FullScreenContentCallback {
    public final DailySpinFragment fragment;

    public WheelFragmentAdCallback(final DailySpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.i("Admob", "onAdDismissedFullScreenContent");
        final DailySpinFragment fragment = this.fragment;
        if (fragment.isVisible()) {
            if (!fragment.rewardEarned) {
                DailySpinFragment.resetAdLoading(fragment);
                fragment.updateComebackState();
            } else {
                boolean loading = false;
                // Any one of isNoAd, isAdLoading or isAdFailed stops the spin before the view
                // model is touched.
                if (fragment.isNoAd || fragment.isAdLoading || fragment.isAdFailed) {
                    loading = true;
                }
                if (loading) {
                    return;
                }
                // Spinning is marked on the view model even when the binding is null and the wheel
                // cannot turn.
                fragment.getSpinViewModel().setSpinning(true);
                final ButtonBarBinding binding = fragment.binding;
                if (binding != null) {
                    ((LinearLayout) binding.spinLayout).setEnabled(false);
                    // Stays 0 when no spin details are loaded. Otherwise getNextPoint() is parsed,
                    // and its index in the second array picks from the first; for example, "75"
                    // sits at index 1 and yields slot 2.
                    int position = 0;
                    final LuckySpinDetails luckySpinDetails = fragment.getSpinViewModel().spinDetails.getValue();
                    if (luckySpinDetails != null) {
                        // Maps the awarded point value to its slot on the wheel.
                        position = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}[ArraysKt.indexOf(new int[]{20, 75, 5, 200, 30, 10, 250, 2, 50, 100}, Integer.parseInt(luckySpinDetails.getNextPoint()))];
                    }
                    ((LuckyWheel) binding.luckyWheel).rotateWheelTo(position);
                }
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("Admob", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.i("Admob", "onAdShowedFullScreenContent");
    }
}
