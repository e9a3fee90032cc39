/*
 * Full-screen ad callback for DailySpinFragment2. After the ad is dismissed from a visible
 * fragment, it resets the spin controls when no reward was granted. When a reward was granted and
 * no blocking flag is set, it spins the wheel to the gift card's slot. Show and show-failure
 * events are only logged.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.obroren.daali.jsonPojo.spin.LuckySpinDetails;
import com.obroren.daali.jsonPojo.spin.SpinGiftCard;

import app.binding.DailySpinBinding;

public final class SpinFragmentAdCallback extends FullScreenContentCallback {
    public final DailySpinFragment2 fragment;

    public SpinFragmentAdCallback(final DailySpinFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.i("Admob", "onAdDismissedFullScreenContent");
        final DailySpinFragment2 fragment = this.fragment;
        if (fragment.isVisible()) {
            if (!fragment.rewardGranted) {
                fragment.resetAdView();
                fragment.updateSpinButton();
            } else {
                boolean loading = false;
                // Any one of these three flags cancels the spin; the local named loading only
                // carries their OR.
                if (fragment.rewardChecked || fragment.spinAvailable || fragment.spinDisabled) {
                    loading = true;
                }
                if (loading) {
                    return;
                }
                // Spinning is marked on the view model before the button is disabled and the wheel
                // turns. With a null binding, only this flag changes.
                fragment.getViewModel().setSpinning(true);
                final DailySpinBinding binding = fragment.binding;
                if (binding != null) {
                    binding.spinButton.setEnabled(false);
                    // Defaults to slot 0 when the details, gift card or spin index is missing. For
                    // example, spin index 4 rotates the wheel to 4.
                    int position = 0;
                    final LuckySpinDetails luckySpinDetails = fragment.getViewModel().spinDetails.getValue();
                    if (luckySpinDetails != null) {
                        final SpinGiftCard spinGiftCard = luckySpinDetails.getGiftCardSpin();
                        if (spinGiftCard != null) {
                            final Integer spinIndex = spinGiftCard.getSpinIndex();
                            if (spinIndex != null) {
                                position = spinIndex;
                            }
                        }
                    }
                    binding.luckyWheel.rotateWheelTo(position);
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
