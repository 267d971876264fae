/*
 * Hosts an activity that lays out a cloud scene and runs view models, ads, background music and
 * reminder alarms. onCreate inflates activity_main, creates and observes the view models, and
 * places three views from the screen size. It then starts the AdController singleton and music
 * and, on API 33 and above, may ask for notification permission. Back presses go through
 * backPressHandlers, newest first, until one consumes the key. Later lifecycle steps work on
 * shared static state: onPause and onResume pause or restart music and forward to ad helpers,
 * onStop schedules six reminder alarms, and onDestroy tears down ad slots, AdController.instance
 * and AppUtils.bgmPlayer.
 */
package com.fenritro.finddiff.activity;

import app.holder.TaggedHolder;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;
import app.ads.BannerAdConfig;
import app.mission.AppViewModel;
import app.mission.HintCounter;
import app.mission.MissionViewModel;
import app.mission.StatsViewModel;
import app.mission.SyncViewModel;
import app.reminder.AlarmSchedulerHolder;
import app.reminder.BeggarAlarmScheduler;
import app.ads.AdConfig;
import app.ads.AdItem;
import app.ads.BannerManager;
import app.ads.HostActivity;
import app.ads.InterstitialManager;
import app.ads.VideoAdManager;
import app.ads.VideoAdSlot;
import app.binding.CloudBaseBinding;
import app.ui2.ClickHandler;
import app.ui2.MainActivityObserver;

import permission.PermissionCallback;
import permission.PermissionHolder;
import callbacks.ActivityCallbacks;
import callbacks.MainActivityHost;
import app.ads.AdController;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.fragment.SplashFragment;
import com.fenritro.finddiff.receiver.BeggarAlarmReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MainActivity  extends AppCompatActivity implements MainActivityHost, HostActivity {
    public static final int DEFAULT_VALUE = 0;
    /** Read by the click swallowers over the cloud animations (ClickHandler kind 0). */
    public static int screenMode;

    /**
     * Ordered newest first. addBackPressHandler inserts at index 0, and onResume reads index 0 to
     * tell whether a SplashFragment was the last handler added.
     */
    public final ArrayList backPressHandlers = new ArrayList();

    public CloudBaseBinding binding;

    public int currentIndex = 0;

    public final Handler handler = new Handler();

    public StatsViewModel mainViewModel;

    public HintCounter adViewModel;

    public MissionViewModel settingsViewModel;
    public SyncViewModel themeViewModel;
    public AppViewModel rankViewModel;

    /**
     * A handler already present is ignored, so registering it again does not move it to the front.
     * A new handler goes first and is asked before all older ones.
     */
    public final void addBackPressHandler(ActivityCallbacks handler) {
        if(!this.backPressHandlers.contains(handler)) {
            this.backPressHandlers.add(0, handler);
        }
    }

    /**
     * Builds a fresh array on every call. The six entries after the first read their ids from
     * string resources 1 to 6, in order.
     */
    public final BannerAdConfig[] getBannerAdConfigs() {
        return new BannerAdConfig[]{
                new BannerAdConfig(8, "YOUR_BANNER_APP_ID", 0, "YOUR_BANNER_PLACEMENT_ID"),
                new BannerAdConfig(1, getString(R.string.ad_admob_banner_id_1), 0, null),
                new BannerAdConfig(1, getString(R.string.ad_admob_banner_id_2), 0, null),
                new BannerAdConfig(1, getString(R.string.ad_admob_banner_id_3), 0, null),
                new BannerAdConfig(1, getString(R.string.ad_admob_banner_id_4), 0, null),
                new BannerAdConfig(1, getString(R.string.ad_admob_banner_id_5), 0, null),
                new BannerAdConfig(1, getString(R.string.ad_admob_banner_id_6), 0, null)
        };
    }

    /**
     * Two entries use the full constructor with explicit numbers, and the last two pass only a
     * resource string.
     */
    public final AdConfig[] getInterstitialAdConfigs() {
        return new AdConfig[]{
                (new AdConfig(6, "YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID", 0.0F, -40.0F, 0)),
                (new AdConfig(1, getString(R.string.ad_admob_interstitial_id_1), null, 40.0F, 40.0F, 0)),
                (new AdConfig(getString(R.string.ad_admob_interstitial_id_2))),
                (new AdConfig(getString(R.string.ad_admob_interstitial_id_3)))
        };
    }

    /**
     * Five entries are built in order. The last one uses a three-argument constructor with a
     * literal name as its third value.
     */
    public final AdConfig[] getVideoAdConfigs() {
        return new AdConfig[]{
                (new AdConfig(6, "YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID", 0.0F, -60.0F, 0)),
                (new AdConfig(1, getString(R.string.ad_admob_video_id_1), null, 60.0F, 60.0F, 0)),
                (new AdConfig(getString(R.string.ad_admob_video_id_2))),
                (new AdConfig(getString(R.string.ad_admob_video_id_3))),
                (new AdConfig(3, getString(R.string.ad_unity_video_id_1), "Rewarded_Android"))
        };
    }

    /**
     * Removing a handler that was never added leaves the list unchanged.
     */
    public final void removeBackPressHandler(ActivityCallbacks handler) {
        this.backPressHandlers.remove(handler);
    }

    @Override
    public final void onBackPressed() {
        // Handlers must not add or remove entries while this loop runs, or the ArrayList iterator
        // throws ConcurrentModificationException on its next step.
        for (ActivityCallbacks handler : (ArrayList<ActivityCallbacks>) this.backPressHandlers) {
            if (handler.onBackPressed()) {
                return;
            }
        }
        // The default back behaviour runs only when no handler is registered or every handler
        // returned false.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_main);
        // This must come after setContentView, because it binds the views that call already added
        // under the content root.
        binding = DataBindingUtil.bindToAddedViews((ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_main);
        adViewModel = new TaggedHolder(this).create(HintCounter.class);
        mainViewModel = new TaggedHolder(this).create(StatsViewModel.class);
        // Each observer gets its own kind number, 0 to 3 for the view-model data and 4 for the
        // banner listener further down.
        mainViewModel.scoreData.observe(this, new MainActivityObserver(this, 0));
        mainViewModel.weekData.observe(this, new MainActivityObserver(this, 1));
        mainViewModel.themeData.observe(this, new MainActivityObserver(this, 2));
        settingsViewModel = new TaggedHolder(this).create(MissionViewModel.class);
        rankViewModel = new TaggedHolder(this).create(AppViewModel.class);
        themeViewModel = new TaggedHolder(this).create(SyncViewModel.class);
        themeViewModel.liveData.observe(this, new MainActivityObserver(this, 3));
        // topOffset is 18.125% of the screen height, so a 2000 px screen gives 362.5 px. freeSpace
        // is what remains after topOffset and 336 dp.
        float topOffset = AppUtils.getScreenHeight() * 0.18125F;
        float freeSpace = AppUtils.getScreenHeight() - topOffset - AppUtils.dpToPx(336.0F);
        float upperBase = AppUtils.dpToPx(132.0F) + topOffset;
        float lowerBase = upperBase + AppUtils.dpToPx(8.0F);
        float upperMargin = upperBase;
        float middleMargin = lowerBase;
        // The extra room is 40.74% of freeSpace beyond 76 dp. For example, with freeSpace 1000 px
        // and 76 dp = 200 px, 407.4 > 200, so both margins grow by (407.4 − 200) × 2/3 ≈ 138.3 px.
        // Otherwise the upper view sits at 132 dp below topOffset and the middle view 8 dp lower.
        if(freeSpace * 0.4074F > AppUtils.dpToPx(76.0F)) {
            upperMargin = upperBase + (freeSpace * 0.4074F - AppUtils.dpToPx(76.0F)) * 2.0F / 3.0F;
            middleMargin = lowerBase + (freeSpace * 0.4074F - AppUtils.dpToPx(76.0F)) * 2.0F / 3.0F;
        }

        // lowerBase is reused from here on as the lower view's margin, starting from 40.74% of
        // freeSpace.
        lowerBase = freeSpace * 0.4074F;
        ((ConstraintLayout.LayoutParams)binding.middleView.getLayoutParams()).topMargin = (int)middleMargin;
        binding.middleView.setLayoutParams(binding.middleView.getLayoutParams());
        ((ConstraintLayout.LayoutParams)binding.upperView.getLayoutParams()).topMargin = (int)upperMargin;
        binding.upperView.setLayoutParams(binding.upperView.getLayoutParams());

        // Push the lower view further down on tall screens.
        lowerBase = topOffset + lowerBase + AppUtils.dpToPx(253.0F);
        // This is the height left below the lower view's margin, divided by the screen width.
        upperBase = (AppUtils.getScreenHeight() - lowerBase) / AppUtils.getScreenWidth();
        // The 96 is added as is, not through dpToPx. A ratio of 0.76 adds 96 × 0.22 / 0.22 = 96, a
        // ratio of 0.65 adds 48, and a ratio of 0.54 or less adds nothing.
        lowerBase = upperBase > 0.54F ? lowerBase + (96.0F * (upperBase - 0.54F)) / 0.22F : lowerBase;
        ((ConstraintLayout.LayoutParams)binding.lowerView.getLayoutParams()).topMargin = (int)lowerBase;
        binding.lowerView.setLayoutParams(binding.lowerView.getLayoutParams());
        // On low-memory devices the bird animation is never loaded and keeps the visibility set by
        // the layout.
        if(!AppUtils.isLowMemoryDevice()) {
            binding.birdAnimationView.setAnimation("lottie/bird.zip");
            binding.birdAnimationView.setVisibility(View.VISIBLE);
            binding.birdAnimationView.playAnimation();
        }

        // Any exception from SDK setup is printed and ignored, so the rest of onCreate still runs.
        try {
            FacebookSdk.setApplicationId(this.getString(R.string.facebook_app_id));
            FacebookSdk.sdkInitialize(this.getApplicationContext());
            AppEventsLogger.activateApp(getApplication());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        AppUtils.lastAdTime = System.currentTimeMillis();
        // This sets the static singleton that onPause, onResume and onDestroy read. onDestroy sets
        // it back to null.
        AdController controller = AdController.instance = new AdController(this, this);
        // The kind-4 observer becomes the banner manager's adapter. If bannerManager is not a
        // BannerManager, the ClassCastException is only printed.
        MainActivityObserver bannerListener = new MainActivityObserver(this, 4);
        try {
            ((BannerManager) controller.bannerManager).adapter = bannerListener;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AppUtils.playBgm(this);
        GameConstants.soundEnabled = false;
        GameConstants.vibrationEnabled = false;
        GameConstants.musicEnabled = false;
        AppUtils.rateEnabled = true;
        // The three animation views get the same kind-0 handler, which reads screenMode.
        binding.overlayAnimation.setOnClickListener(new ClickHandler(0));
        binding.searchAnimation.setOnClickListener(new ClickHandler(0));
        binding.effectAnimation.setOnClickListener(new ClickHandler(0));

        // POST_NOTIFICATIONS is a runtime permission from API 33. The request is made only when it
        // is not granted and no rationale is due.
        if (Build.VERSION.SDK_INT >= 33) {
            // PermissionHolder.context must be set before onCreate gets here, otherwise this
            // RuntimeException aborts onCreate.
            Context permissionContext = PermissionHolder.context;
            if (permissionContext == null) {
                throw new RuntimeException("Before comparing permissions you need to call Nammu.init(context)");
            }
            if (ContextCompat.checkSelfPermission(permissionContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    List list = Arrays.asList(permissions);
                    new ArrayList<>(list);
                    PermissionCallback permissionCallback = new PermissionCallback();
                    // The callback is stored in PermissionHolder.callbacks before the request is
                    // sent, and its requestCode is the one passed to requestPermissions.
                    PermissionHolder.callbacks.add(permissionCallback);
                    requestPermissions(permissions, permissionCallback.requestCode);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each helper is reached through AdController.invokeStatic by class and method name
        // strings, not by a compiled reference.
        AdController.invokeStatic("com.doodlemobile.helper.VungleAdsManager", "dispose");
        AdController.invokeStatic("com.doodlemobile.helper.UnityAdsManager", "dispose");
        AdController.invokeStatic("com.doodlemobile.helper.IronSourceAdsManager", "dispose");
        try {
            if(AdController.instance != null) {
                InterstitialManager interstitialManager = (InterstitialManager)AdController.instance.interstitialManager;
                int index;
                if(interstitialManager != null) {
                    // Interstitial slots up to slotCount are reset when present and then cleared
                    // to null.
                    for(index = 0; index < interstitialManager.slotCount; ++index) {
                        AdItem slot = interstitialManager.slots[index];
                        if(slot != null) {
                            slot.reset();
                        }

                        interstitialManager.slots[index] = null;
                    }
                }

                BannerManager bannerManager = (BannerManager)AdController.instance.bannerManager;
                if(bannerManager != null) {
                    bannerManager.destroy();
                }

                VideoAdManager videoAdManager = (VideoAdManager)AdController.instance.videoAdManager;
                if(videoAdManager != null) {
                    AdController.logMessage("VideoAdsManager ", " onDestroy");

                    // Video slots are reset but left in the array. The whole manager is dropped
                    // from the controller a few lines below.
                    for(index = 0; index < videoAdManager.count; ++index) {
                        AdItem slot = videoAdManager.slots[index];
                        if(slot != null) {
                            slot.reset();
                        }
                    }
                }

                AdController.instance.videoAdManager = null;
                AdController.instance.interstitialManager = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // This runs even when the teardown above threw. After it, onPause and onResume find
        // AdController.instance null, and the resulting exception is caught and printed in each.
        AdController.instance = null;
        // Setting bgmPlayer to null lets onResume's null check create a new player through
        // playBgm.
        if(AppUtils.bgmPlayer != null) {
            AppUtils.bgmPlayer.stop();
            AppUtils.bgmPlayer.release();
            AppUtils.bgmPlayer = null;
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager;
        // Both volume keys change STREAM_MUSIC with the system volume UI shown and return true, so
        // the event is consumed. Every other key goes to super.
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            if(audioManager != null) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }

            return true;
        } else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            if(audioManager != null) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing 0 and 0 turns off the transition animation for this pause.
        this.overridePendingTransition(0, 0);
        AdController.invokeStatic("com.doodlemobile.helper.IronSourceAdsManager", "onPause");
        try {
            // If AdController.instance is null, the NullPointerException here is caught and
            // printed below, and music is still paused.
            VideoAdManager videoAdManager = (VideoAdManager)AdController.instance.videoAdManager;
            AdController.logMessage("VideoAdsManager ", " onPause");

            for(int index = 0; index < videoAdManager.count; ++index) {
                VideoAdSlot slot = videoAdManager.slots[index];
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if(AppUtils.bgmPlayer != null) {
            AppUtils.bgmPlayer.pause();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        AdController.invokeStatic("com.doodlemobile.helper.IronSourceAdsManager", "onResume");

        // The resume call sits inside the try, so a null controller or manager only prints an
        // exception.
        try {
            ((VideoAdManager)AdController.instance.videoAdManager).resume();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Music is skipped while the newest handler is a SplashFragment. With an empty list, or
        // any other newest handler, music may start.
        if(this.backPressHandlers.size() <= 0 || !(this.backPressHandlers.get(0) instanceof SplashFragment)) {
            // The application context is passed here, because the player may have been released by
            // onDestroy.
            if(AppUtils.bgmPlayer == null) {
                AppUtils.playBgm(MainApplication.appContext);
            }

            // This needs bgmPlayer to be non-null at this point, which the line above relies on
            // playBgm to ensure.
            if(LocalData.getUserData().isOpenMusic) {
                AppUtils.bgmPlayer.start();
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // With notifications off, only cancelAll runs and nothing new is scheduled.
        if (LocalData.getUserData().isOpenNotification) {
            BeggarAlarmScheduler scheduler = AlarmSchedulerHolder.INSTANCE;
            // Earlier reminders are cleared before the six new ones are scheduled.
            scheduler.cancelAll();

            // Reminders start at the next 19:00.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // At 20:30 the base becomes tomorrow at 19:00, at 18:00 it is today at 19:00, and at
            // any time from 19:00 to 19:59 it moves to tomorrow. Seconds and milliseconds keep
            // their current values.
            if (hour >= 19) {
                calendar.add(Calendar.DATE, 1);
            }
            calendar.set(Calendar.HOUR_OF_DAY, 19);
            calendar.set(Calendar.MINUTE, 0);
            long trigger = calendar.getTimeInMillis();

            SharedPreferences prefs = scheduler.prefs;
            // The base time is saved under "StartTime" before any alarm is set.
            prefs.edit().putLong("StartTime", trigger).apply();
            // Six alarms are set, so BeggarAlarmScheduler.INTERVALS_MS needs at least six entries.
            // Each entry is an offset added to the base time.
            for (int i = 0; i < 6; i++) {
                Context context = scheduler.context;
                Intent intent = new Intent(context, BeggarAlarmReceiver.class);
                intent.putExtra("index", i);

                // From API 31 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT
                // replaces the extras of an existing matching PendingIntent.
                int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;

                // Request codes 1000 to 1005 keep the six PendingIntents apart. Intents that
                // differ only in their "index" extra would otherwise match one PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1000 + i, intent, flags);
                long triggerAtMillis = BeggarAlarmScheduler.INTERVALS_MS[i] + trigger;

                // set() with RTC_WAKEUP wakes the device at wall-clock time. From API 19 the
                // system may deliver the alarm later than triggerAtMillis.
                scheduler.alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }
        } else {
            AlarmSchedulerHolder.INSTANCE.cancelAll();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are ORed into the current ones and applied again each time the
        // window regains focus.
        if (hasFocus) {
            View v = getWindow().getDecorView();
            int visibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                    View.SYSTEM_UI_FLAG_FULLSCREEN|
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            v.setSystemUiVisibility(v.getSystemUiVisibility()|visibility);
        }
    }
}
