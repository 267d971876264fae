package google;

/** Stand-in for a rewarded ad wrapper that tells its listener when the reward is earned. */
public class RewardedAdWrapper {
    public final Listener rewardListener;

    public RewardedAdWrapper(Listener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public interface Listener {
        void onUserEarnedReward();
    }
}
