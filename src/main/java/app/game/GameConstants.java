/*
 * Static lookup tables and helpers shared across the game: four tiers of twelve level icons,
 * per-month medal icons, month icons, names and scores, the milestone level list, and a star count
 * for any level. The month arrays all run January to December, so one index from 0 to 11 picks the
 * matching name, icon, medal icon and score. The audio and vibration flags are mutable static
 * fields that any caller can read or change.
 */
package app.game;

import com.fenritro.finddiff.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public abstract class GameConstants {
    /**
     * Each tier holds twelve drawables in order 1 to 12, so index i gives icon i+1 of that tier.
     */
    public static final int[] grayLevelIcons = {
            R.drawable.gray_1, R.drawable.gray_2, R.drawable.gray_3, R.drawable.gray_4, R.drawable.gray_5,
            R.drawable.gray_6, R.drawable.gray_7, R.drawable.gray_8, R.drawable.gray_9, R.drawable.gray_10,
            R.drawable.gray_11, R.drawable.gray_12
    };
    public static final int[] copperLevelIcons = {
            R.drawable.copper_1, R.drawable.copper_2, R.drawable.copper_3, R.drawable.copper_4,
            R.drawable.copper_5, R.drawable.copper_6, R.drawable.copper_7, R.drawable.copper_8, R.drawable.copper_9,
            R.drawable.copper_10, R.drawable.copper_11, R.drawable.copper_12
    };
    public static final int[] silverLevelIcons = {
            R.drawable.silver_1, R.drawable.silver_2, R.drawable.silver_3, R.drawable.silver_4,
            R.drawable.silver_5, R.drawable.silver_6, R.drawable.silver_7, R.drawable.silver_8, R.drawable.silver_9,
            R.drawable.silver_10, R.drawable.silver_11, R.drawable.silver_12
    };
    public static final int[] goldLevelIcons = {
            R.drawable.gold_1, R.drawable.gold_2, R.drawable.gold_3, R.drawable.gold_4, R.drawable.gold_5,
            R.drawable.gold_6, R.drawable.gold_7, R.drawable.gold_8, R.drawable.gold_9, R.drawable.gold_10,
            R.drawable.gold_11, R.drawable.gold_12
    };

    // Medal month icons
    public static final int[] medalMonthIcons = {
            R.drawable.medal_january, R.drawable.medal_february, R.drawable.medal_march,
            R.drawable.medal_april, R.drawable.medal_may, R.drawable.medal_june, R.drawable.medal_july,
            R.drawable.medal_august, R.drawable.medal_september, R.drawable.medal_october,
            R.drawable.medal_november, R.drawable.medal_december
    };

    public static final String[] monthNames = {
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
    };

    /**
     * Index 0 to 3 gives that many dots, e.g. index 2 gives "..".
     */
    public static final String[] loadingDots = {"", ".", "..", "..."};


    // 3 or 2 for milestone levels, 0 for all others
    public static int countStars(int level) {
        // Above 200, stars come from arithmetic: 300 gives 3 (multiple of 100), 225 gives 2
        // (multiple of 25 but not of 100), and 210 gives 0.
        if (level > 200) {
            return level % 100 == 0 ? 3 : level % 25 == 0 ? 2 : 0;
        }
        // Up to 200, the levels that earn 3 or 2 stars are exactly the 22 nonzero entries of
        // levelThresholds, so changing one list without the other makes them disagree.
        return switch (level) {
            case 150, 200, 100, 70, 50, 30, 10 -> 3;
            case 113, 167, 139, 84, 126, 62, 189, 91, 22, 42, 15, 36, 77, 176, 56 -> 2;
            default -> 0;
        };
    }
    public static final int[] monthIcons = {
            R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april, R.drawable.may,
            R.drawable.june, R.drawable.july, R.drawable.august, R.drawable.september, R.drawable.october,
            R.drawable.november, R.drawable.december
    };

    /**
     * Indexed by month from 0 to 11 in the same order as monthNames.
     */
    public static final int[] monthScores = {88, 95, 68, 54, 49, 51, 45, 77, 117, 84, 111, 105};

    // Date format
    public static final SimpleDateFormat dateKeyFormat =
            new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * Ascending, starting at 0 and followed by the 22 milestone levels up to 200; no level above
     * 200 appears here, although countStars still rewards levels above 200.
     */
    public static final ArrayList<Integer> levelThresholds = new ArrayList(Arrays.asList(0,
            10, 15, 22, 30, 36, 42, 50, 56, 62, 70,
            77, 84, 91, 100, 113, 126, 139, 150, 167,
            176, 189, 200));

    /**
     * These flags start false, as static booleans do, until some caller assigns them.
     */
    public static boolean soundEnabled;
    public static boolean vibrationEnabled;
    public static boolean musicEnabled;
}
