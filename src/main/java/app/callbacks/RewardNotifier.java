/*
 * Runnable that delivers a single reward to the owner's reward listener when it runs. If no
 * listener is set at that moment, the reward is dropped without logging.
 */
package app.callbacks;

import app.model.Reward;
import app.util.Log2;

public final class RewardNotifier implements Runnable {
    public final SdkCore owner;
    public final Reward reward;

    public RewardNotifier(SdkCore owner, Reward reward) {
        this.owner = owner;
        this.reward = reward;
    }

    @Override
    public void run() {
        if (owner.rewardListener != null) {
            Log2.debug("Reward Received - ");
            owner.rewardListener.onDidReceiveReward(reward);
        }
    }
}
