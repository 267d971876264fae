// Stand-in for Facebook Audience Network RewardedVideoAdListener: adds completion (the reward) and closing.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoClosed();

    void onRewardedVideoCompleted();
}
