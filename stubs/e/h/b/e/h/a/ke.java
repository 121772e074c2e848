/*
 * Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded video gives.
 */
package e.h.b.e.h.a;

public final class ke {

    /** Reward type. */
    public final String a;
    /** Reward amount. */
    public final int b;

    public ke(String type, int amount) {
        this.a = type;
        this.b = amount;
    }
}
