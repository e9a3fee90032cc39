/*
 * Runnable that passes a whole list of rewards to the owner's collection listener. The listener is
 * read when the runnable runs, so if it is unset then, the list is silently dropped.
 */
package app.callbacks;

import com.tapr.sdk.RewardCollectionListener;

import java.util.List;

public final class RewardListNotifier implements Runnable {
    public final SdkCore owner;
    public final List rewards;

    public RewardListNotifier(SdkCore owner, List rewards) {
        this.owner = owner;
        this.rewards = rewards;
    }

    @Override
    public void run() {
        RewardCollectionListener listener = owner.rewardCollectionListener;
        if (listener != null) {
            listener.onDidReceiveReward(this.rewards);
        }
    }
}
