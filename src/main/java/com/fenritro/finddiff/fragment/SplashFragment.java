/*
 * Runs the startup work behind a splash screen, then moves on through SplashRunnable after a
 * delay. In onViewCreated it loads the main missions on the io scheduler and delivers the success
 * or failure on the main thread to the MissionViewModel. On first run it seeds the default themes
 * and their missions into storage. It records the first-install day and resets the daily finish
 * count when a new day begins. The delayed runnable is cleared in onDestroyView, and back presses
 * are swallowed while the fragment is started.
 */
package com.fenritro.finddiff.fragment;

import app.holder.TaggedHolder;

import app.disposable.SequentialDisposable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;
import app.game.MissionInsertTask;
import app.game.ReactiveHelper;
import app.game.ThemeManager;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.Theme;
import com.google.gson.Gson;

import app.mission.MissionLoadConsumer;
import app.mission.MissionViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import app.network.GameServer;
import app.scheduler.Schedulers;

import app.reactive.TaskScheduler;
import reactive.MissionDataSingle;

import app.binding.LoadingBaseBinding;

import app.finddiff.ui.NavigationFragment;
import app.finddiff.ui.SplashRunnable;

import app.ui.AnimatorCallback;

import app.scheduler.MainThreadSchedulers;

import app.rx.ConsumerObserver;
import app.rx.CallableCompletable;
import app.rx.ObserveOnSubscriber;
import app.game.ThemeSaveTask;
import app.disposable.Cancelable;

import callbacks.ActivityCallbacks;
import callbacks.MainActivityHost;

public class SplashFragment extends NavigationFragment implements ActivityCallbacks {
    public final Handler handler = new Handler();
    /**
     * The wait in milliseconds before SplashRunnable runs. onViewCreated can only raise it to
     * 5000, so once raised it stays raised for later views of this instance.
     */
    public long delayMillis = 3000;

    public LoadingBaseBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((MainActivityHost) requireActivity()).addBackPressHandler(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((MainActivityHost) requireActivity()).removeBackPressHandler(this);
    }

    /**
     * The splash runnable posted for this view does not outlive it; a new view posts its own.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before the postDelayed call at the end of this method, because that call
        // reads delayMillis.
        if (AppUtils.isLowMemoryDevice()) {
            delayMillis = 5000;
        }
        binding.setLifecycleOwner(getViewLifecycleOwner());

        MissionViewModel viewModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);
        AppDatabase db = AppDatabase.getInstance();
        MissionDataSingle missionSingle = db
                .missionDataDAO()
                .getMainMissionDataSingle();
        // Load the main missions on the io scheduler and deliver them on the main thread
        TaskScheduler ioScheduler = Schedulers.io;
        app.rx.ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        app.scheduler.HandlerScheduler mainThread = MainThreadSchedulers.getMainThread();
        // The codes 1 and 2 select success and failure handling in MissionLoadConsumer.
        // ConsumerObserver routes each outcome to the matching consumer.
        MissionLoadConsumer onLoaded = new MissionLoadConsumer(viewModel, 1);
        MissionLoadConsumer onFailed = new MissionLoadConsumer(viewModel, 2);
        ConsumerObserver missionObserver = new ConsumerObserver(onLoaded, onFailed, 1);
        try {
            // The single runs on the io scheduler through scheduleDirect, and
            // ObserveOnSingleObserver moves its result onto the main thread. onSubscribeSingle
            // passes the subscriber downstream before the work is scheduled, so the downstream
            // holds the handle before any result can arrive. DisposableHelper.replace then puts
            // the scheduled handle into the subscriber's task slot.
            app.rx.SingleObserver mainThreadObserver = new app.rx.ObserveOnSingleObserver(missionObserver, mainThread);
            try {
                ObserveOnSubscriber scheduledObserver = new ObserveOnSubscriber(mainThreadObserver, missionSingle);
                mainThreadObserver.onSubscribeSingle(scheduledObserver);
                Cancelable scheduled = ioScheduler.scheduleDirect(scheduledObserver);
                SequentialDisposable task = scheduledObserver.task;
                app.disposable.DisposableHelper.replace(task, scheduled);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                app.rx.Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            app.rx.Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // The view model's disposables hold the mission subscription, not this fragment.
        viewModel.disposables.add(missionObserver);

        ThemeManager themeManager = ThemeManager.getInstance();
        SharedPreferences sp = themeManager.prefs;
        // The default of -1 means the default themes were never seeded. Any value of 0 or more
        // skips seeding and only requests the event themes.
        int version = sp.getInt("defaultThemeVersionKey", -1);
        Gson gson = themeManager.gson;
        if (version >= 0) {
            GameServer.requestEventThemes();
        } else {
            ArrayList<Theme> themeList = themeManager.loadThemes();
            ArrayList<MissionData> missionDataList = new ArrayList<>();
            ArrayList<Theme> defaultThemeList = new ArrayList<>();

            // There are two built-in themes, each with 20 missions per label and 4 labels.
            Theme theme = new Theme(0, "animal", 20, "20220930", new ArrayList<>(Arrays.asList("Bosom buddies", "Patron saint", "Sea life", "Birds")));
            theme.setCircleColor("#ffffff","#1445a1","#1445a1","#ffffff");
            theme.setNumColor("#1445a1", "#ffffff");
            theme.setTextColor("#ffffff", "#1445a1");
            defaultThemeList.add(theme);

            theme = new Theme(1, "world", 20, "20220930", new ArrayList<>(Arrays.asList("United States", "France", "Brazil", "Japan")));
            theme.setCircleColor("#ffffff","#1445a1","#1445a1","#ffffff");
            theme.setNumColor("#1445a1", "#ffffff");
            theme.setTextColor("#ffffff", "#1445a1");
            defaultThemeList.add(theme);

            // A default theme already in the list replaces it by name; a new one is added with its missions
            for (Theme item : defaultThemeList) {
                boolean has = false;
                String item_name = item.getName();
                for (Theme t : themeList) {
                    // A theme with the same name is replaced in place and gets no new missions.
                    if (item_name.equals(t.getName())) {
                        ThemeManager.replaceThemeByName(themeList, item);
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    // A new theme's id is the list size plus 100, and the same value becomes the
                    // type of its missions. For example, with 3 stored themes the first new theme
                    // gets 103; the list then has 4 entries, so the next new theme gets 104.
                    int size = themeList.size() + 100;
                    item.setId(size);
                    themeList.add(item);

                    // The loop runs num times the label count, so 20 × 4 gives 80 missions named
                    // animal_1 to animal_80. The 1-based index and order follow j + 1, and only
                    // the first mission is unlocked (lock 0).
                    for (int j = 0; j < item.getNum() * item.getLabelList().size(); j++) {
                        MissionData missionData = new MissionData();
                        missionData.name = item.getName() + "_" + (j + 1);
                        missionData.index = j + 1;
                        missionData.lock = j > 0 ? 1 : 0;
                        missionData.type = size;
                        missionData.maxDiff = 5;
                        missionData.order = j + 1;
                        missionDataList.add(missionData);
                    }
                }
            }

            // When missions were created, they are inserted on the io scheduler, and ThemeSaveTask
            // then runs on the main thread with the updated theme list. Otherwise the themes JSON
            // and version 0 are written directly, and the event themes are requested.
            if (missionDataList.size() > 0) {
                // Insert the new missions on the io scheduler, then save the themes on the main thread
                MissionInsertTask insertTask = new MissionInsertTask(0, missionDataList);
                app.rx.Completable insertCompletable = new CallableCompletable(insertTask, 0).subscribeOn(Schedulers.io);
                app.scheduler.HandlerScheduler mainScheduler = MainThreadSchedulers.getMainThread();
                ThemeSaveTask saveTask = new ThemeSaveTask(themeManager, themeList, 8, false);
                try {
                    insertCompletable.subscribeActual(new ObserveOnSubscriber(saveTask, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // A non-fatal error is first reported through ReactiveHelper.onError and then
                    // rethrown, wrapped in a NullPointerException.
                    app.rx.Exceptions.throwIfFatal(e);
                    ReactiveHelper.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
            } else {
                sp.edit()
                        .putString("themeKey", gson.toJson(themeList))
                        .apply();
                sp.edit()
                        .putInt("defaultThemeVersionKey", 0)
                        .apply();
                GameServer.requestEventThemes();
            }

            gson.toJson(themeList);
        }

        // Store the first install day and reset the daily finish count on a new day
        Calendar now = Calendar.getInstance();
        DateFormat dayFormat = GameConstants.dateKeyFormat;
        // The formatted day is parsed as an int, so dateKeyFormat must produce only digits. The
        // later check today > todayCalendar treats a larger number as a later day.
        int today = Integer.parseInt(dayFormat.format(now.getTime()));
        Calendar firstInstall = null;
        try {
            // A stored 0 means no install day has been saved yet. A parse failure is logged and
            // leaves firstInstall null, so today's value overwrites the stored one.
            int storedDay = LocalData.prefs.getInt("firstInstallCalendar", 0);
            if (storedDay != 0) {
                Date date = dayFormat.parse(String.valueOf(storedDay));
                Calendar parsed = Calendar.getInstance();
                parsed.setTime(date);
                firstInstall = parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (firstInstall == null) {
            SharedPreferences.Editor editor = LocalData.prefs.edit();
            editor.putInt("firstInstallCalendar", today);
            editor.apply();
        }
        // The stored day defaults to 0, so the first launch always counts as a new day. A launch
        // on the same day, or on an earlier day after the clock moves back, keeps both the stored
        // day and the finish count.
        if (today > LocalData.prefs.getInt("todayCalendar", 0)) {
            SharedPreferences.Editor editor = LocalData.prefs.edit();
            editor.putInt("todayCalendar", today);
            editor.apply();
            SharedPreferences.Editor finishEditor = LocalData.prefs.edit();
            finishEditor.putInt("todayFinishNum", 0);
            finishEditor.apply();
        }
        AppUtils.getScreenWidth();
        AppUtils.getScreenHeight();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) MainApplication.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        float dpWidth = AppUtils.dpToPxFloat(1);

        // Code 2 selects the logo-animation behaviour of AnimatorCallback.
        binding.mLogoAnimation.addAnimatorListener(new AnimatorCallback(this, 2));

        // onDestroyView removes this post, so the runnable never fires after this view is gone.
        handler.postDelayed(new SplashRunnable(this, 0), delayMillis);
    }

    @Override
    public final boolean onBackPressed() {
        // Returning true with no other action means back cannot leave the splash screen.
        return true;
    }

}
