/*
 * Static onboarding state shared across the process, plus the rule for first-completion hint
 * rewards.
 */
package app.game;

/**
 * In-level onboarding flags: the daily task unlocks at level 7 (and its tip is still to show), and
 * the levels whose first completion gives one hint.
 */
public final class GuideFlags {
    public static boolean taskUnlocked = false;
    public static boolean taskTipPending = false;

    /** One hint for the first completion of normal levels 1 to 5, as the guide ends. */
    public static int getHintReward(int index) {
        // For example, index 5 gives 1, while index 6 or index 0 gives 0.
        return index >= 1 && index <= 5 ? 1 : 0;
    }
}
