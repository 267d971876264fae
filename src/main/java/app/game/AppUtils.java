/*
 * Static helpers shared across the game: converting between dp and pixels, reading screen size,
 * throttling taps, toasts and ads by time, and posting ad requests to the ad controller's handler.
 * They also resolve mission images from bundled assets or a download folder, extract zip archives,
 * score a round and decide which rate prompt is due. Several helpers keep process-wide state in
 * static fields, such as the last click, toast and ad timestamps and lazily cached preference
 * values, so all callers share one throttle window and one cached value. Downloaded files are
 * resolved under getStorageDir() plus the fd_dl folder.
 */
package app.game;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.doodlemobile.doodle_bi.DoodleBI;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.ads.AdEventHandler;
import app.ads.AdItem;
import app.ads.AdTaskRunnable;
import app.ads.BannerManager;
import app.ads.VideoAdManager;

import androidx.core.content.res.ResourcesCompat;

import app.ads.AdController;

public abstract class AppUtils {
    /**
     * Time in elapsedRealtime milliseconds of the last accepted tap. Both cooldown checks read and
     * reset this one value, so passing either one restarts the window for the other.
     */
    public static long lastClickTime = 0L;
    /**
     * Wall-clock time of the last toast shown; showToast drops any request made within 2000 ms of
     * it.
     */
    public static long lastToastTime = 0L;
    /**
     * Wall-clock time of the last interstitial request; showInterstitialAd needs more than 120000
     * ms since this before it posts another.
     */
    public static long lastAdTime = 0L;
    /**
     * Numeric code of the current ad placement, set before each ad request and handed to the
     * analytics reporter; the codes follow the list above showVideoAd.
     */
    public static int adPlacement = 0;
    /**
     * Cached result of getFirstInstallVersion; a negative value means the preference has not been
     * read yet in this process.
     */
    public static int firstInstallVersion = -1;
    /**
     * Cached group letter, filled by the first call to getAbTestGroup.
     */
    public static String abTestGroup = "";
    /**
     * The one background music player; playBgm stops and releases any existing one before it
     * replaces it.
     */
    public static MediaPlayer bgmPlayer = null;
    /**
     * Must be true for the first rate prompt in getRateDialogType to be offered.
     */
    public static boolean rateEnabled = true;
    /** Cleared once a normal level up to level 9 is finished. */
    public static boolean needGuide = true;
    /**
     * Base score per round, indexed by objectNum minus 5, so 5 objects uses index 0 and 10 objects
     * uses index 5.
     */
    public static final int[] baseScores = new int[]{400, 500, 600, 600, 700, 700};
    /**
     * Time bonus ceiling per round, indexed the same way as baseScores; calculateScore subtracts
     * 10 points per elapsed second from it.
     */
    public static final int[] timeBonuses = new int[]{1200, 1200, 1500, 1500, 1800, 1800};

    /**
     * Treats a device as low-memory when it runs below Android 5.0 or when its per-app heap class
     * is 128 MB or less.
     */
    public static boolean isLowMemoryDevice() {
        ActivityManager am = (ActivityManager) MainApplication.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || memoryClass <= 128;
    }

    public static boolean isTablet() {
        // Converts the pixel width to dp by dividing by the pixel size of 1 dp, and counts 600 dp
        // or wider as a tablet; e.g. 1200 px at 320 dpi is 1200 / 2 = 600 dp, so the result is
        // true.
        return AppUtils.getScreenWidth() / AppUtils.dpToPxFloat(1.0F) >= 600.0F;
    }

    public static boolean isDownloaded(String fileName) {
        // Downloads are looked up by plain file name under the storage dir's fd_dl folder; only
        // existence is checked, not size or content.
        String path = AppUtils.getStorageDir() + "/fd_dl/" + fileName;
        File file = new File(path);
        return file.exists();
    }

    public static boolean isVideoAdReady() {
        try {
            VideoAdManager videoAdManager = (VideoAdManager) AdController.instance.videoAdManager;

            // Scans the first count slots and stops at the first one that is non-null, passes
            // isValidFor(null) and is loaded. Any exception while reading the ad manager is logged
            // and counts as not ready.
            for (int i = 0; i < videoAdManager.count; ++i) {
                AdItem ad = videoAdManager.slots[i];
                if (ad != null && ad.isValidFor(null) && videoAdManager.slots[i].isLoaded()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void ensureDir(File dir) {
        // Creates parents first by recursing up the path until it reaches an existing directory or
        // the root. The result of mkdir is ignored, so a failure stays silent here and only shows
        // later, when a file is written.
        if (dir != null && !dir.exists()) {
            AppUtils.ensureDir(dir.getParentFile());
            dir.mkdir();
        }
    }

    public static float pxToDp(float px) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) MainApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Inverse of dpToPxFloat: px times 160 over densityDpi, e.g. 90 px at 480 dpi gives 30 dp.
        return px * DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi;
    }

    public static void setPausedAds(boolean resume) {
        // A true argument lets the banner refresher run again and false pauses it; with no
        // refresher, or on any cast or lookup failure, nothing changes.
        if (resume) {
            try {
                BannerManager bannerMgr = (BannerManager) AdController.instance.bannerManager;
                if (bannerMgr.refresher != null) bannerMgr.refresher.paused = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                BannerManager bannerMgr = (BannerManager) AdController.instance.bannerManager;
                if (bannerMgr.refresher != null) bannerMgr.refresher.paused = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showToast(int textId) {
        // Throttles by wall clock: a second request within 2000 ms is dropped, not queued.
        if (System.currentTimeMillis() - lastToastTime > 2000) {
            // Builds a custom view so the toast uses the app's background, font and padding rather
            // than the system look.
            AppCompatTextView textView = new AppCompatTextView(MainApplication.appContext, null);
            textView.setBackgroundResource(R.drawable.background_toast_20);
            textView.setText(textId);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(AppUtils.dpToPx(24), AppUtils.dpToPx(16), AppUtils.dpToPx
                    (24), AppUtils.dpToPx(16));
            textView.setTextSize(13);
            textView.setTypeface(ResourcesCompat.getFont(MainApplication.appContext, R.font.walibi_holland));

            Toast toast = new Toast(MainApplication.appContext);
            toast.setView(textView);
            toast.show();

            lastToastTime = System.currentTimeMillis();
        }
    }

    public static void notifyAdState(boolean show) {
        try {
            AdController controller = AdController.instance;
            // Posting to the controller's handler makes the banner change run later on that
            // handler's thread instead of inside this call; the nested catches only log failures.
            try {
                ((AdEventHandler) controller.handler).post(
                        new app.ads.BannerVisibilityTask(controller, show));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInterstitialAd() {
        // Skips the request entirely when no more than 120000 ms have passed since the last one;
        // placement code 11 matches interstitialAd in the list above showVideoAd.
        if (System.currentTimeMillis() - AppUtils.lastAdTime > 120000) {
            AppUtils.adPlacement = 11;
            DoodleBI.getInstance().setAdPlacement(AppUtils.adPlacement);
            try {
                AdController controller = AdController.instance;
                // Task type 1 is posted for interstitials, while showVideoAd posts type 0.
                try {
                    ((AdEventHandler) controller.handler).post(new AdTaskRunnable(controller, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The timestamp is updated even when posting failed, so a failed attempt still starts
            // the two-minute wait.
            AppUtils.lastAdTime = System.currentTimeMillis();
        }
    }

    // videoAdPlacement, specialVideoAd = 1, hintVideoAd = 2, restartVideoAd = 3, rewardVideoAd =
    // 4, taskVideoAd = 5, interstitialAd = 11
    public static boolean showVideoAd(final String videoAdPlacement) {
        // Sets the placement and posts a show request only when some slot is loaded; otherwise the
        // user sees the no-video toast and false is returned.
        if (isVideoAdReady()) {
            switch (videoAdPlacement) {
                case "videoAd_special":
                    AppUtils.adPlacement = 1;
                    break;
                case "videoAd_hint":
                    AppUtils.adPlacement = 2;
                    break;
                case "videoAd_restart":
                    AppUtils.adPlacement = 3;
                    break;
                case "videoAd_reward":
                    AppUtils.adPlacement = 4;
                    break;
                case "videoAd_task":
                    AppUtils.adPlacement = 5;
                    break;
                case "interstitialAd_play":
                    AppUtils.adPlacement = 11;
                    break;
                // Unrecognised placement strings get code 0.
                default:
                    AppUtils.adPlacement = 0;
                    break;
            }

            DoodleBI.getInstance().setAdPlacement(AppUtils.adPlacement);
            AdController.log("DoodleAds", " showVideoAds is called");

            try {
                AdController controller = AdController.instance;
                // A true return below means only that the show task was posted, not that the ad
                // played.
                try {
                    ((AdEventHandler) controller.handler).post(new AdTaskRunnable(controller, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } else {
            AppUtils.showToast(R.string.text_no_video);
        }

        return false;
    }

    public static void unzip(FileInputStream fis, String unzipTargetPath) throws Exception {
        // mkdir creates only the last directory level, so the target's parent must already exist;
        // otherwise an exception is thrown before anything is read.
        File unzipTargetDir = new File(unzipTargetPath);
        if (!unzipTargetDir.exists() && !unzipTargetDir.mkdir())
            throw new Exception("创建解压目标文件夹失败");
        ZipInputStream zin = new ZipInputStream(fis);
        try {
            ZipEntry zipEntry = zin.getNextEntry();
            while (zipEntry != null) {
                String entryTargetPath;
                // Entries are handled in archive order; a file entry gets its parent folders
                // created on demand, so archives without explicit directory entries still extract.
                if (!zipEntry.isDirectory()) {
                    entryTargetPath = unzipTargetPath + File.separator + zipEntry.getName();
                    File file = new File(entryTargetPath);
                    // Compares the resolved canonical path with the target path so that an entry
                    // name such as ../x cannot write outside it. A failing entry aborts the whole
                    // extraction, and files already written stay on disk.
                    if (!file.getCanonicalPath().startsWith(unzipTargetPath))
                        throw new Exception("Unzip SecurityException");
                    AppUtils.ensureDir(file.getParentFile());
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream
                            (entryTargetPath))) {
                        int read;
                        byte[] buffer = new byte[1024];
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so each output file gets exactly that entry's bytes.
                        while ((read = zin.read(buffer)) != -1) {
                            bos.write(buffer, 0, read);
                        }
                    }
                } else {
                    entryTargetPath = unzipTargetPath + File.separator + zipEntry.getName();
                    File file = new File(entryTargetPath);
                    if (!file.getCanonicalPath().startsWith(unzipTargetPath))
                        throw new Exception("Unzip SecurityException");
                    AppUtils.ensureDir(file);
                }
                // Closing the entry skips any unread data of it before the next header is read.
                zin.closeEntry();
                zipEntry = zin.getNextEntry();
            }
        } finally {
            // Closing the ZipInputStream also closes fis, whether or not every entry was written.
            zin.close();
        }
    }

    public static boolean isShortCooldownPassed() {
        // Accepts a tap only if more than 500 ms of elapsedRealtime have passed since the last
        // accepted one. Rejected taps do not move the timestamp, so steady rapid tapping still
        // passes about every 500 ms.
        if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime > 500L) {
            AppUtils.lastClickTime = SystemClock.elapsedRealtime();
            return true;
        } else return false;
    }

    public static boolean isLongCooldownPassed() {
        // Same as the short check with a 1000 ms window on the shared timestamp; e.g. a tap
        // accepted by the short check at t=0 blocks this check until after t=1000.
        if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime > 1000) {
            AppUtils.lastClickTime = SystemClock.elapsedRealtime();
            return true;
        } else return false;
    }

    public static void deleteDownload(String fileName) {
        String path = AppUtils.getStorageDir() + "/fd_dl/" + fileName;
        File file = new File(path);
        // A missing file is a no-op, and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
    }

    public static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) MainApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Scales by densityDpi / 160 and rounds to whole pixels; e.g. 24 dp at 480 dpi is 72 px,
        // and 1.5 dp at 240 dpi is 2.25, which rounds to 2.
        return Math.round(dp * displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float dpToPxFloat(float dp) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) MainApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Same formula without rounding, for callers that need fractional pixels, such as
        // isTablet.
        return dp * displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
    }

    public static String getAbTestGroup() {
        // Resolves once per process: first from the cached field, then from the ABData
        // preferences. Only if neither holds a value does it draw A or B with equal odds and save
        // it, so a user keeps the same group across launches.
        if (AppUtils.abTestGroup.length() == 0) {
            SharedPreferences sp = MainApplication.appContext.getSharedPreferences("ABData",
                    Context.MODE_PRIVATE);
            String savedGroup = sp.getString("keyABTestGroup", "");
            if (savedGroup == null || savedGroup.length() <= 0) {
                int rand = new Random().nextInt(2);
                if (rand == 0) savedGroup = "A";
                else savedGroup = "B";

                SharedPreferences.Editor edit = sp.edit();
                edit.putString("keyABTestGroup", savedGroup);
                // apply writes asynchronously; the field set below already holds the value for
                // this process.
                edit.apply();
            }
            AppUtils.abTestGroup = savedGroup;
        }
        return abTestGroup;
    }

    public static Bitmap decodeRawBitmap(Context context, int bitmapId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // ARGB_4444 uses two bytes per pixel, half of ARGB_8888, at the cost of colour depth.
        opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
        TypedValue typedValue = new TypedValue();
        // The resource is opened twice: the first open only fills typedValue with the resource's
        // density, and the second stream is the one decoded; the try block closes both.
        try (InputStream densityStream = context.getResources().openRawResource(bitmapId, typedValue);
             InputStream inputStream = context.getResources().openRawResource(bitmapId)) {
            int density = typedValue.density;
            opt.inTargetDensity = density;
            // With inScaled false the decoder does not rescale pixels, so the bitmap keeps its
            // stored dimensions.
            opt.inScaled = false;
            return BitmapFactory.decodeStream(inputStream, null, opt);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must handle null, which comes from a failed open here or from an undecodable
            // stream.
            return null;
        }
    }

    public static ScaleAnimation createScaleAnimation(int duration, float fromScale, float toScale) {
        // Pivots of 0.5 relative to self scale the view around its centre, equally in x and y;
        // fillAfter keeps the final scale after the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        return scaleAnimation;
    }

    public static Calendar getDayCalendar(int day) {
        // Day numbers count from the stored default date: day 1 returns that date itself and day 3
        // is two days later; the result is null if the default date cannot be read.
        Calendar calendar = LocalData.getDefaultCalendar();
        if (calendar == null) return null;
        calendar.add(Calendar.DATE, day - 1);
        return calendar;
    }

    public static RectF computeMissionRect(MissionData missionData, Rect rect, float scale) {
        // Grows the rect around its own centre to at least 130 by 130 for special missions or 100
        // by 100 otherwise, keeping any larger side, then multiplies every edge by scale. E.g.
        // (10,10,50,30) for a normal mission has centre (30,20) and size 40 by 20, so it becomes
        // 100 by 100, giving (-20,-30,80,70) before scaling; edges can go negative.
        RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        float centerX = rectF.left + (rectF.right - rectF.left) / 2;
        float centerY = rectF.top + (rectF.bottom - rectF.top) / 2;
        float w = rectF.right - rectF.left;
        float h = rectF.bottom - rectF.top;

        if (missionData.isSpecial()) {
            if (w < 130) w = 130;
            if (h < 130) h = 130;
        } else {
            if (w < 100) w = 100;
            if (h < 100) h = 100;
        }
        rectF.set((centerX - w / 2) * scale,
                (centerY - h / 2) * scale,
                (centerX + w / 2) * scale,
                (centerY + h / 2) * scale);
        return rectF;
    }

    public static int getFirstInstallVersion() {
        // Read once and cached. When no positive code is stored, 12 is saved and used, so the
        // remap in loadMissionImage, which needs the value 3, only applies when 3 was stored.
        if (firstInstallVersion < 0) {
            SharedPreferences sp =
                    MainApplication.appContext.getSharedPreferences("flurryData", Context.MODE_PRIVATE);
            int firstInstallCode = sp.getInt("keyFirstInstallVersionCode", -1);
            if (firstInstallCode <= 0) {
                firstInstallCode = 12;
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt("keyFirstInstallVersionCode", firstInstallCode);
                edit.apply();
            }
            firstInstallVersion = firstInstallCode;
        }
        return firstInstallVersion;
    }

    public static int countDaysSince(Calendar date) {
        // Gives the day number of date counted from the stored default date, matching
        // getDayCalendar: a copy of date steps back one day at a time while it is still after the
        // default, then one is added. E.g. the default date gives 1 and two days later gives 3; a
        // date on or before the default gives 1, and a null on either side gives 0. Full
        // timestamps are compared, so a later time of day counts as one more day.
        int ret = 0;
        Calendar currentDate = LocalData.getDefaultCalendar();
        if (date != null && currentDate != null) {
            Calendar calendarDate = Calendar.getInstance();
            // Works on a copy so the caller's calendar is not moved back by the loop.
            calendarDate.setTimeInMillis(date.getTimeInMillis());

            while (calendarDate.after(currentDate)) {
                ret++;
                calendarDate.add(Calendar.DATE, -1);
            }
            ret++;
        }
        return ret;
    }

    public static Bitmap loadMissionImage(MissionData missionData, String type) {
        Bitmap bitmap = null;
        // Normal missions up to index 50 and special ones up to 5 are bundled under the image/
        // assets; any others are read from the download folder, matching hasMissionImage.
        if ((missionData.isNormal() && missionData.index <= 50) || (missionData.isSpecial()
                && missionData.index <= 5)) {
            Context context = MainApplication.appContext;
            String toLoad = "image/";
            String name = missionData.name;
            // Only when the stored first-install code is exactly 3 and the user is in group B are
            // asset names remapped: the listed _b names lose their two-character suffix (img_10_b
            // loads img_10), img_7 loads img_4 and img_3 loads img_13; other names load as given.
            if (AppUtils.getFirstInstallVersion() == 3 && AppUtils.getAbTestGroup().equals("B")) {
                switch (name) {
                    case "img_10_b":
                    case "img_11_b":
                    case "img_12_b":
                    case "img_14_b":
                    case "img_15_b":
                    case "img_16_b":
                    case "img_17_b":
                    case "img_18_b":
                    case "img_19_b":
                    case "img_20_b":
                    case "img_3_b":
                    case "img_5_b":
                    case "img_6_b":
                    case "img_7_b":
                    case "img_8_b":
                    case "img_9_b":
                        name = name.substring(0, name.length() - 2);
                        break;
                    case "img_7":
                        name = "img_4";
                        break;
                    case "img_3":
                        name = "img_13";
                        break;
                }
            }
            // type is appended straight to the name with no separator.
            toLoad += name + type;
            // Any failure to open or decode is swallowed and leaves bitmap null.
            try (InputStream in = context.getResources().getAssets().open(toLoad)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        } else {
            String filePath = AppUtils.getStorageDir() + "/fd_dl/" + missionData.name + type;
            // decodeFile returns null when the file is missing or unreadable, so an image that was
            // never downloaded also yields null.
            bitmap = BitmapFactory.decodeFile(filePath);
        }

        return bitmap;
    }

    public static GradientDrawable createCircleDrawable(int color, int alpha) {
        // Builds an oval with a solid fill; alpha runs from 0 to 255 and applies to the whole
        // drawable.
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        gradientDrawable.setAlpha(alpha);

        return gradientDrawable;
    }

    public static String getStorageDir() {
        String cachePath;
        // Prefers the app-specific external files directory when storage is mounted or built in.
        // It falls back to the internal files dir if that directory is null or removable storage
        // is unmounted. The path has no trailing separator, so callers add their own slash.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalFileDir = MainApplication.appContext.getExternalFilesDir(null);
            cachePath = externalFileDir == null ? MainApplication.appContext.getFilesDir().getPath()
                    : externalFileDir.getPath();
        } else {
            cachePath = MainApplication.appContext.getFilesDir().getPath();
        }

        return cachePath;
    }

    public static ScaleAnimation createPopAnimation(int duration, float fromScale, float toScale) {
        // Same centred scale and final-state hold as createScaleAnimation, with the same
        // ease-in-out interpolator.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale,
                toScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(duration);
        mScaleAnimation.setFillAfter(true);
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        return mScaleAnimation;
    }

    public static int calculateScore(int gameTimeSec, int foundObjectNum, int mistakeNum,
                                     int objectNum) {
        int curId = 0;
        // objectNum 5 to 10 selects row 0 to 5 of the score tables; any other count falls back to
        // row 0.
        if (objectNum == 5) {
            curId = 0;
        } else if (objectNum == 6) {
            curId = 1;
        } else if (objectNum == 7) {
            curId = 2;
        } else if (objectNum == 8) {
            curId = 3;
        } else if (objectNum == 9) {
            curId = 4;
        } else if (objectNum == 10) {
            curId = 5;
        }
        int timeScore = 0;

        // The time bonus counts only for rounds under 180 seconds, and it loses 10 points per
        // second, floored at 0.
        if (gameTimeSec < 180) {
            timeScore = Math.max(AppUtils.timeBonuses[curId] - gameTimeSec * 10, 0);
        }
        // Found objects earn 50 points each, capped at objectNum of them.
        int foundScore = Math.min(foundObjectNum * 50, objectNum * 50);
        int mistakeScore = -(5 - mistakeNum) * 50;
        // Example: objectNum 7, 60 seconds, 7 found and 2 mistakes use row 2, base 600, time 1500
        // - 600 = 900, found 350 and mistake -(5 - 2) * 50 = -150, for a total of 1700.
        return AppUtils.baseScores[curId] + timeScore + foundScore + mistakeScore;
    }

    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // From API 17 up, getRealMetrics reports the full display height including system bars;
        // older versions use getMetrics, which may leave them out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            WindowManager windowManager =
                    (WindowManager) MainApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            WindowManager windowManager =
                    (WindowManager) MainApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) MainApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
        // Uses getMetrics rather than getRealMetrics, unlike getScreenHeight, so width and height
        // can come from different measures.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getAspectType(RectF rect) {
        int aspectRatioType;

        // Returns 1 when the longer side exceeds 1.2 times the shorter and 0 otherwise; e.g. 130
        // by 100 is 1.3, so 1, while 120 by 100 is exactly 1.2, so 0.
        if (Math.max(rect.right - rect.left, rect.bottom - rect.top) / Math.min(rect.right - rect.left, rect.bottom - rect.top) > 1.2)
            aspectRatioType = 1;
        else aspectRatioType = 0;

        return aspectRatioType;
    }

    public static int getRateDialogType() {
        // Steps through at most three prompts, counted in the rateInfo preferences: prompt 1 once
        // more than 9 missions are completed and rateEnabled is true, prompt 2 once 30 more are
        // done after the first prompt, and prompt 3 once 488 more are done. A call that returns a
        // prompt also records it as shown. It returns 0 when nothing is due or once clickOK is
        // stored true; e.g. a first prompt at index 12 means prompt 2 at 42 and prompt 3 at 500.
        int rateDialogType = 0;
        SharedPreferences sp =
                MainApplication.appContext.getSharedPreferences("rateInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        boolean clickOk = sp.getBoolean("clickOK", false);
        int showTimes = sp.getInt("showTimes", 0);
        Calendar calendar = Calendar.getInstance();
        // Today's date as an integer key in the shared date format, saved as lastShowDate with
        // each prompt; it is not read in this method.
        int today = Integer.parseInt(GameConstants.dateKeyFormat.format(calendar.getTime()));

        if (!clickOk) {
            UserData userData = LocalData.getUserData();
            if (showTimes == 0 && userData.missionCompletedIndex > 9 && AppUtils.rateEnabled) {
                ++showTimes;
                rateDialogType = 1;
                edit.putInt("lastShowDate", today);
                edit.putInt("showTimes", showTimes);
                // firstIndex anchors the later thresholds to the progress at the first prompt.
                edit.putInt("firstIndex", userData.missionCompletedIndex);
                edit.apply();
            } else if (showTimes == 1) {
                int firstIndex = sp.getInt("firstIndex", 0);
                if (userData.missionCompletedIndex >= firstIndex + 30) {
                    ++showTimes;
                    rateDialogType = 2;
                    edit.putInt("lastShowDate", today);
                    edit.putInt("showTimes", showTimes);
                    edit.apply();
                }
            } else if (showTimes == 2) {
                int firstIndex = sp.getInt("firstIndex", 0);
                if (userData.missionCompletedIndex >= firstIndex + 488) {
                    ++showTimes;
                    rateDialogType = 3;
                    edit.putInt("lastShowDate", today);
                    edit.putInt("showTimes", showTimes);
                    edit.apply();
                }
            }
        }
        return rateDialogType;
    }

    public static String formatWithCommas(int n) {
        // Reverses the digits, inserts a comma after every three, then reverses back. The append
        // count includes commas, so commas fall at positions 3, 7 and 11. E.g. 1234567 reverses to
        // 7654321, builds 765,432,1 and returns 1,234,567.
        String numStr = Integer.toString(n);
        StringBuilder sb = new StringBuilder(numStr);
        sb.reverse();
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        // counts every appended character, digits and commas alike
        int appendedCount = 0;
        int firstCommaPos = 3;

        while (i < sb.length()) {
            if (appendedCount == firstCommaPos) {
                firstCommaPos += 4;
                stringBuilder.append(",");
            } else {
                stringBuilder.append(sb.charAt(i++));
            }
            appendedCount++;
        }

        stringBuilder = stringBuilder.reverse();
        return stringBuilder.toString();
    }

    public static String getThemeUrl(String name) {
        // Checks whether the trimmed name is a file in the theme assets folder; a listing failure
        // is logged and treated as not local.
        AssetManager assetManager = MainApplication.appContext.getAssets();
        boolean isLocal = false;
        try {
            String[] assetFileList = assetManager.list("theme");
            if (assetFileList != null) {
                for (String assetName : assetFileList) {
                    if (assetName.equals(name.trim())) {
                        isLocal = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String ret;
        // Local files use the platform's asset URL scheme; anything else points to the remote
        // pictures path.
        if (isLocal) {
            ret = "file:///android_asset/theme/" + name;
        } else {
            ret = "http://assets.example/pixel/pics/" + name;
        }

        return ret;
    }

    public static Rect computeSquareRect(MissionData missionData, Rect rect) {
        // Builds a square around the rect's centre whose side is the longer of width and height,
        // at least 200 for special missions and 150 otherwise. E.g. (0,0,151,40) for a normal
        // mission has centre (75,20) and side 151, which becomes 152 with half 76, giving
        // (-1,-56,151,96).
        Rect rectF = new Rect(rect.left, rect.top, rect.right, rect.bottom);
        int centerX = rectF.left + (rectF.right - rectF.left) / 2;
        int centerY = rectF.top + (rectF.bottom - rectF.top) / 2;
        int size = Math.max(rectF.right - rectF.left, rectF.bottom - rectF.top);
        if (missionData.isSpecial()) {
            size = size >= 200 ? size : 200;
        } else {
            size = size >= 150 ? size : 150;
        }

        //奇数转化为偶数
        int halfSize = (size % 2 == 1 ? size + 1 : size) / 2;
        rectF.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
        return rectF;
    }

    public static void playBgm(Context context) {
        // Any previous player is stopped and released first, so only one music player holds
        // resources.
        if (AppUtils.bgmPlayer != null) {
            AppUtils.bgmPlayer.stop();
            AppUtils.bgmPlayer.release();
            AppUtils.bgmPlayer = null;
        }

        AppUtils.bgmPlayer = MediaPlayer.create(context, R.raw.bgm);
        // Looping keeps the track repeating until the player is stopped.
        AppUtils.bgmPlayer.setLooping(true);

        try {
            // MediaPlayer calls the listener set here when preparation completes; errors from
            // registering it or from preparing are only logged.
            AppUtils.bgmPlayer.setOnPreparedListener(new PlayerPreparedListener());
            AppUtils.bgmPlayer.prepareAsync();
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
    }

    public static boolean hasMissionImage(MissionData missionData) {
        // Uses the same bundled range as loadMissionImage; any other mission counts as available
        // only if its .jpg download exists.
        if ((missionData.isNormal() && missionData.index <= 50) || (missionData.isSpecial()
                && missionData.index <= 5)) {
            return true;
        } else {
            String maskPath = missionData.name + ".jpg";
            return isDownloaded(maskPath);
        }
    }
}
