/*
 * Per-second countdown that writes an HH:MM:SS label into the button bar. When it finishes, it
 * flags the spin state's timer as done.
 */
package app.ui;

import android.os.CountDownTimer;
import android.text.format.DateUtils;

import androidx.lifecycle.MutableLiveData;

import com.obroren.daali.jsonPojo.spin.LuckySpinDetails;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.binding.ButtonBarBinding;
import app.state.DailySpinState;

public final class SpinCountDownTimer extends CountDownTimer {
    public final ButtonBarBinding binding;
    public final LuckySpinDetails spinDetails;
    public final DailySpinFragment owner;

    public SpinCountDownTimer(final long millisInFuture, final ButtonBarBinding binding, final LuckySpinDetails spinDetails, final DailySpinFragment owner) {
        super(millisInFuture, DateUtils.SECOND_IN_MILLIS);
        this.binding = binding;
        this.spinDetails = spinDetails;
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        final int i = DailySpinFragment.INITIAL_STATE;
        final MutableLiveData<DailySpinState> state = this.owner.getSpinViewModel().spinState;
        final DailySpinState spinState = state.getValue();
        // The state object is mutated in place and then set again so observers are notified. With
        // no current state, nothing is emitted.
        if (spinState != null) {
            spinState.timerFinished = true;
            state.setValue(spinState);
        }
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Integer division truncates: 3,725,000 ms gives 3725 s, 62 min and 1 h, shown as
        // 01:02:05. Hours wrap at 24, so 25 h shows as 01.
        final long totalSeconds = millisUntilFinished / DateUtils.SECOND_IN_MILLIS;
        final long totalMinutes = totalSeconds / 60L;
        final long totalHours = totalMinutes / 60L;
        final NumberFormat decimalFormat = new DecimalFormat("00");
        final String text = decimalFormat.format(totalHours % 24L) + ":" + decimalFormat.format(totalMinutes % 60L) + ":" + decimalFormat.format(totalSeconds % 60L);
        // The label is blanked while getDailySpin() is true or the owner's ad is loading, though
        // ticking continues.
        this.binding.countdownText.setText((this.spinDetails.getDailySpin() || this.owner.isAdLoading) ? "" : text);
    }
}
