/*
 * Counts down to the next daily spin. It redraws an hours:minutes:seconds label about once per
 * second and sets timerFinished on the view model's spin state when time runs out. An available ad
 * or the fragment's spinAvailable flag blanks the label instead of showing the countdown.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.binding.DailySpinBinding;
import viewmodel.DailySpinViewModel;
import app.state.DailySpinState;

import com.obroren.daali.jsonPojo.spin.LuckySpinDetails;

import java.text.DecimalFormat;

public final class LuckySpinTimer extends CountDownTimer {

    public final DailySpinBinding binding;
    public final LuckySpinDetails details;
    public final DailySpinFragment2 fragment;

    public LuckySpinTimer(
            long initialTimeRemaining, DailySpinBinding binding, LuckySpinDetails details,
            DailySpinFragment2 fragment) {
        // The interval is 1000 ms, so onTick fires roughly once per second. The initial time is in
        // milliseconds.
        super(initialTimeRemaining, 1000L);

        this.binding = binding;
        this.details = details;
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        int defaultIndex = DailySpinFragment2.DEFAULT_INDEX;

        DailySpinFragment2 fragment = this.fragment;

        DailySpinViewModel viewModel = fragment.getViewModel();
        androidx.lifecycle.MutableLiveData<DailySpinState> stateLiveData = viewModel.spinState;
        DailySpinState oldState = stateLiveData.getValue();

        // If the LiveData holds no state, finishing changes nothing.
        if (oldState != null) {
            // Mark the timer as finished.
            oldState.timerFinished = true;

            // Setting the same object again makes LiveData notify observers of the changed flag.
            // LiveData setValue must run on the main thread.
            stateLiveData.setValue(oldState);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long totalSeconds = millisUntilFinished / 1000;
        long minutesTotal = totalSeconds / 60;
        long hoursTotal = minutesTotal / 60;

        // Example: 3,723,500 ms gives 3723 s, 62 min and 1 h, shown as 01:02:03. Hours wrap at 24,
        // so 25 hours shows 01:00:00.
        long hours = hoursTotal % 24;
        long minutes = minutesTotal % 60;
        long seconds = totalSeconds % 60;

        // Zero-pad to two digits.
        DecimalFormat format = new DecimalFormat("00");
        String hourText = format.format(hours);
        String minuteText = format.format(minutes);
        String secondText = format.format(seconds);

        StringBuilder sb = new StringBuilder();
        sb.append(hourText);
        sb.append(":");
        sb.append(minuteText);
        sb.append(":");
        sb.append(secondText);
        String countdownText = sb.toString();

        DailySpinBinding binding = this.binding;
        TextView countdownTextView = binding.countdownText;

        LuckySpinDetails details = this.details;
        boolean hasAd = details.getAdAvailable() > 0;

        DailySpinFragment2 fragment = this.fragment;
        boolean spinAvailable = fragment.spinAvailable;
        // A positive ad count or an available spin replaces the countdown with an empty label.
        if (hasAd || spinAvailable) {
            countdownText = "";
        }

        countdownTextView.setText(countdownText);
    }
}
