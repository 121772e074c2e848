/*
 * Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded video gives.
 */
package com.google.android.gms.ads.reward;

public final class RewardItem {

    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
