/*
 * Builds the screen shown after a mission is finished. It decodes the mission passed as JSON in
 * the fragment arguments, replays the differences on the preview picture, shows progress toward
 * the next milestone for numbered levels, and picks which follow-up missions the buttons offer.
 * onCreateView inflates the binding, then onViewCreated fetches the activity-scoped view models
 * before calling setupViews; that order matters because setupViews reads the models' mission
 * lists. setupViews stores its choices in public fields (mission, reviewMission, nextMission) and
 * in layout numbers, which the click, animator and observer objects built with this fragment can
 * reach. The handler callbacks and the back-press registration are released in onDestroy.
 */
package com.fenritro.finddiff.fragment;

import app.holder.TaggedHolder;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.game.AppUtils;
import app.game.GameConstants;
import app.game.ThemeManager;

import com.bumptech.glide.Glide;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.bean.CalendarData;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.Theme;
import com.fenritro.finddiff.view.PreView;
import com.google.gson.Gson;

import app.ui.AnimatorCallback;
import app.ui.ProgressUpdateListener;

import app.mission.AppViewModel;
import app.mission.HintCounter;
import app.mission.MissionViewModel;
import app.mission.StatsViewModel;

import java.util.Calendar;
import java.util.List;

import app.binding.MainBaseBinding;

import app.dialogs.DialogCallback;
import app.dialogs.RateDialogFragment;

import callbacks.ActivityCallbacks;

import app.finddiff.ui.DelayedAction;
import app.finddiff.ui.NavigationFragment;
import app.finddiff.ui.WinAnimatorListener;
import app.finddiff.ui.WinClickListener;
import app.finddiff.ui.WinObserver;

import app.util.LogUtil;

/**
 * Completion screen that also receives activity back-press callbacks and dialog dismissal
 * callbacks; its public fields are shared with the helper listener classes that receive this
 * instance.
 */
public class WinFragment extends NavigationFragment implements ActivityCallbacks, DialogCallback {
    /**
     * Inflated in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    public MainBaseBinding binding;
    /**
     * Activity-scoped models assigned in onViewCreated before setupViews reads their LiveData
     * values.
     */
    public MissionViewModel missionModel;
    public AppViewModel calendarModel;
    public StatsViewModel sharedModel;
    public HintCounter progressModel;

    /**
     * Going by the code, reviewMission holds the next uncompleted mission of the same kind, and
     * nextMission holds the first unlocked, uncompleted featured mission; either stays null when
     * nothing qualifies.
     */
    public MissionData mission, reviewMission, nextMission;
    public int counter = 0;
    /**
     * Picture size read from the arguments, 0 when absent; the layout ratios are changed only when
     * both values are positive.
     */
    public int picWidth, picHeight;
    /**
     * animDuration (ms) is both the progress-bar duration and the total length of the difference
     * blink; animDelay is the blink's start delay in ms.
     */
    public final int animDuration = 1000, animDelay = 200;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; onDestroy drops everything still queued on it.
     */
    public final Handler handler = new Handler();
    /**
     * Filled per mission kind in setupViews and summed into the free-height check that decides
     * whether the picture area must shrink.
     */
    public float headerHeight = 0f, bottomRatio, titleMargin = 0f, buttonHeight = 0f;
    public final Gson gson = new Gson();
    /**
     * Looked up by tag in onCreate and cleared in onDismiss, so it is non-null only while such a
     * dialog fragment is attached.
     */
    public RateDialogFragment rateDialog;

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    /**
     * Uses the main-screen action only when the arguments carry from_splash set to true; with no
     * arguments, or the flag false, it pops the back stack instead.
     */
    public final void navigateNext() {
        if (getArguments() != null && getArguments().getBoolean("from_splash", false)) {
            navigate(R.id.action_win_to_main, null);
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @SuppressWarnings("unchecked")
    public final void setupViews() {
        if (getArguments() != null) {
            picWidth = getArguments().getInt("pic_width", 0);
            picHeight = getArguments().getInt("pic_height", 0);
        }
        // All three LogUtil.scale calls use the same 18 size and 54 base as the 18 dp text size,
        // so the outline values follow the text size.
        binding.highlightView.setupText("", AppUtils.dpToPxFloat(18f), LogUtil.scale(18.0f, 4.0f, 54.0f), LogUtil.scale(18.0f, 4.0f, 54.0f), LogUtil.scale(18.0f, 2.0f, 54.0f));
        // Title size in dp grows linearly with screen width minus the 124 dp side space. For
        // example, a 360 dp screen gives (360 - 124) * 18 / 236 = 18 dp, and a 412 dp screen gives
        // about 21.97 dp.
        float titleSize = (AppUtils.pxToDp(AppUtils.getScreenWidth()) - 124f) * 18f / 236f;
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        // strokeView gets the same titleSize converted to px, so the outlined score and titleText
        // scale together; it is sized again further down if the picture area shrinks.
        binding.strokeView.setupText("", AppUtils.dpToPxFloat(titleSize), LogUtil.scale(titleSize, 4.0f, 54.0f), LogUtil.scale(titleSize, 6.0f, 54.0f), LogUtil.scale(titleSize, 3.0f, 54.0f));
        binding.strokeView.setTextColor(Color.parseColor("#FFEE01"));
        binding.strokeView.strokeOffset = LogUtil.scale(titleSize, 2.0f, 54.0f);
        binding.strokeView.setTextAlign(Paint.Align.RIGHT);
        binding.progressView.setRadius(AppUtils.dpToPxFloat(8f));
        binding.borderView.setupText("", AppUtils.dpToPxFloat(12f), LogUtil.scale(12f, 5f, 36f), LogUtil.scale(12f, 4f, 36f), LogUtil.scale(12f, 2f, 36f));

        // Only tablets that are not low-memory devices get the larger star and glow animation
        // boxes with negative margins; other devices keep the inflated sizes.
        if (AppUtils.isTablet() && !AppUtils.isLowMemoryDevice()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.starLottie.getLayoutParams();
            lp.width = AppUtils.dpToPx(140f);
            lp.height = AppUtils.dpToPx(134.4f);
            lp.rightMargin = AppUtils.dpToPx(-32f);
            lp.bottomMargin = AppUtils.dpToPx(-36f);
            binding.starLottie.setLayoutParams(lp);
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) binding.glowLottie.getLayoutParams();
            lp2.width = AppUtils.dpToPx(89.6f);
            lp2.height = AppUtils.dpToPx(84f);
            lp2.rightMargin = AppUtils.dpToPx(-16f);
            lp2.bottomMargin = AppUtils.dpToPx(-20f);
            binding.glowLottie.setLayoutParams(lp2);
        }

        if (getArguments() != null) {
            String missionJson = getArguments().getString("mission", "");
            // An empty string means no mission was passed, and the whole screen is left as
            // inflated.
            if (missionJson.length() > 0) {
                mission = gson.fromJson(missionJson, MissionData.class);
                // Buttons start enabled and are disabled again near the end for normal levels that
                // count stars.
                setButtonsEnabled(true);
                // Every optional view is hidden and its animation stopped first, so the branches
                // below only turn on what the current mission needs.
                binding.iconImage.setVisibility(View.GONE);
                binding.thumbImage.setVisibility(View.GONE);
                binding.starLottie.removeAllAnimatorListeners();
                binding.starLottie.cancelAnimation();
                binding.starLottie.setVisibility(View.GONE);
                binding.glowLottie.cancelAnimation();
                binding.glowLottie.setVisibility(View.GONE);
                binding.bodyLayout.clearAnimation();
                binding.footerLayout.clearAnimation();
                binding.bannerImage.clearAnimation();
                binding.logoImage.clearAnimation();
                binding.bodyLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.bannerImage.setVisibility(View.GONE);
                binding.logoImage.setVisibility(View.GONE);

                if (mission != null) {
                    PreView view = binding.previewView;
                    // The old bitmap and reveal counters are reset before the new image loads, so
                    // the preview never draws the previous mission's state.
                    view.baseBitmap = null;
                    view.missionData = mission;
                    view.shownLimit = 0;
                    view.revealCount = 0;
                    view.animProgress = 0.0f;
                    view.baseBitmap = AppUtils.loadMissionImage(mission, ".jpg");
                    view.invalidate();
                    // Blink the differences once per difference on capable devices
                    if (!AppUtils.isLowMemoryDevice() && view.missionData != null) {
                        ValueAnimator animator = ValueAnimator.ofFloat(0.1f);
                        long duration = animDuration;
                        // Each half-cycle lasts animDuration / (maxDiff * 2). With maxDiff 5 that
                        // is 1000 / 10 = 100 ms, and the repeat count of 9 gives 10 runs, or five
                        // forward-and-back blinks over 1000 ms.
                        animator.setDuration(duration / (view.missionData.maxDiff * 2L));
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.addUpdateListener(new ProgressUpdateListener(view, 2));
                        animator.addListener(new AnimatorCallback(view, 0));
                        animator.setRepeatCount(view.missionData.maxDiff * 2 - 1);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        long delay = animDelay;
                        animator.setStartDelay(delay);
                        animator.start();
                        // Posted at delay * 2 + duration = 200 * 2 + 1000 = 1400 ms, which is 200
                        // ms after the blink run (it starts at 200 ms and ends at 1200 ms); the
                        // runnable receives the animator and the code 6.
                        view.uiHandler.postDelayed(new app.finddiff.ui.ScreenRunnable(view, animator, 6), delay * 2L + duration);
                    }
                    ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.touchView.getLayoutParams();
                    ViewGroup.MarginLayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.highlightView.getLayoutParams();
                    ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) binding.topBar.getLayoutParams();
                    // Daily and theme missions share one layout; the daily string is set first and
                    // replaced for theme missions. The score row and bottom bar stay hidden.
                    if (mission.isDaily() || mission.isTheme()) {
                        binding.highlightView.setText(getResources().getString(R.string.text_daily_completed));
                        if (mission.isTheme()) {
                            binding.highlightView.setText("Challenge completed");
                        }
                        binding.infoLayout.setVisibility(View.GONE);
                        binding.bottomBar.setVisibility(View.GONE);
                        lp1.matchConstraintPercentHeight = 0.05f;
                        binding.touchView.setLayoutParams(lp1);
                        lp2.topMargin = AppUtils.dpToPx(11f);
                        binding.highlightView.setLayoutParams(lp2);
                        lp3.verticalBias = 0.4375f;
                        binding.topBar.setLayoutParams(lp3);
                        // bottomRatio is 0.072 in every branch. headerHeight repeats the touchView
                        // height percent times the screen height, and titleMargin repeats the
                        // highlightView top margin, so the later free-height sum matches the real
                        // layout.
                        bottomRatio = 0.072f;
                        headerHeight = AppUtils.getScreenHeight() * 0.05f;
                        titleMargin = AppUtils.dpToPxFloat(11f);
                    } else if (mission.isSpecial()) {
                        binding.infoLayout.setVisibility(View.VISIBLE);
                        binding.highlightView.setText("Featured " + mission.index + " completed");
                        binding.titleText.setText(String.valueOf(mission.score));
                        binding.strokeView.setText(String.valueOf(mission.score));
                        binding.bottomBar.setVisibility(View.GONE);
                        lp1.matchConstraintPercentHeight = 0.05f;
                        binding.touchView.setLayoutParams(lp1);
                        lp2.topMargin = AppUtils.dpToPx(11f);
                        binding.highlightView.setLayoutParams(lp2);
                        lp3.verticalBias = 0.3f;
                        binding.topBar.setLayoutParams(lp3);
                        bottomRatio = 0.072f;
                        headerHeight = AppUtils.getScreenHeight() * 0.05f;
                        titleMargin = AppUtils.dpToPxFloat(11f);
                    } else {
                        binding.infoLayout.setVisibility(View.VISIBLE);
                        binding.highlightView.setText("level " + mission.index + " completed");
                        binding.titleText.setText(String.valueOf(mission.score));
                        binding.strokeView.setText(String.valueOf(mission.score));
                        binding.bottomBar.setVisibility(View.VISIBLE);
                        lp1.matchConstraintPercentHeight = 0.034375f;
                        binding.touchView.setLayoutParams(lp1);
                        lp2.topMargin = AppUtils.dpToPx(6f);
                        binding.highlightView.setLayoutParams(lp2);
                        lp3.verticalBias = 0.217f;
                        binding.topBar.setLayoutParams(lp3);
                        bottomRatio = 0.072f;
                        headerHeight = AppUtils.getScreenHeight() * 0.034375f;
                        titleMargin = AppUtils.dpToPxFloat(6f);
                        // Milestone range around the current level: previous threshold to the next one
                        int start = mission.index, end = mission.index;
                        if (mission.index <= 200) {
                            for (int i = GameConstants.levelThresholds.size() - 1; i >= 0; i--) {
                                if (GameConstants.levelThresholds.get(i) < mission.index) {
                                    start = GameConstants.levelThresholds.get(i);
                                    break;
                                }
                            }
                        } else {
                            // Above 200, milestones fall every 25 levels. Index 230 (remainder 30)
                            // gives start 225; index 300 (remainder 0) gives start 275; index 201
                            // gives start 200.
                            int predicate = mission.index % 100;
                            start = mission.index / 100 * 100;
                            if (predicate == 0) {
                                start -= 25;
                            } else if (predicate > 0 && predicate <= 25) {
                                start += 0;
                            } else if (predicate > 25 && predicate <= 50) {
                                start += 25;
                            } else if (predicate > 50 && predicate <= 75) {
                                start += 50;
                            } else if (predicate > 75 && predicate <= 100) {
                                start += 75;
                            }
                        }
                        if (mission.index <= 200) {
                            for (int i = 0; i < GameConstants.levelThresholds.size(); i++) {
                                if (GameConstants.levelThresholds.get(i) >= mission.index) {
                                    end = GameConstants.levelThresholds.get(i);
                                    break;
                                }
                            }
                        } else {
                            // Same remainder rule for the upper bound: 230 gives end 250, 300
                            // gives end 300, 201 gives end 225. The end is therefore the next
                            // multiple of 25 at or above the index.
                            int predicate = mission.index % 100;
                            end = mission.index / 100 * 100;
                            if (predicate == 0) {
                                end += 0;
                            } else if (predicate > 0 && predicate <= 25) {
                                end += 25;
                            } else if (predicate > 25 && predicate <= 50) {
                                end += 50;
                            } else if (predicate > 50 && predicate <= 75) {
                                end += 75;
                            } else if (predicate > 75 && predicate <= 100) {
                                end += 100;
                            }
                        }
                        // Reaching end means this level completes a milestone. The bar animates to
                        // (index - start) / (end - start); for example, 250 in 225..250 gives
                        // 25/25 = 1.0.
                        if (mission.index == end) {
                            // Low-memory devices show a static icon and open the hint panel at
                            // once. The other path plays the gift animation and leaves the next
                            // step to the listener with code 0 that is attached to the progress
                            // animation.
                            if (AppUtils.isLowMemoryDevice()) {
                                binding.iconImage.setVisibility(View.VISIBLE);
                                binding.progressView.animateProgress((float) (mission.index - start) / (end - start), animDuration, null);
                                showHintIn(mission);
                            } else {
                                binding.starLottie.setVisibility(View.VISIBLE);
                                binding.starLottie.setAnimation("lottie/gift.zip");
                                binding.starLottie.setProgress(0.0f);
                                binding.progressView.animateProgress((float) (mission.index - start) / (end - start), animDuration, new WinAnimatorListener(this, 0));
                            }
                        } else {
                            // Not at a milestone: the bar shows a partial fill, for example 230 in
                            // 225..250 gives 5/25 = 0.2, next to a static thumb or a looping
                            // closed-gift animation.
                            if (AppUtils.isLowMemoryDevice()) {
                                binding.thumbImage.setVisibility(View.VISIBLE);
                                binding.progressView.animateProgress((float) (mission.index - start) / (end - start), animDuration, null);
                            } else {
                                binding.glowLottie.setVisibility(View.VISIBLE);
                                binding.glowLottie.setAnimation("lottie/gift_close.zip");
                                binding.glowLottie.playAnimation();
                                binding.progressView.animateProgress((float) (mission.index - start) / (end - start), animDuration, null);
                            }
                        }
                        // Label shows the current level and its milestone, e.g. "LV.230 / LV.250".
                        binding.borderView.setText("LV." + mission.index + " / LV." + end);
                    }
                }

                // First featured mission unlocked by the level progress and not yet completed
                MissionData featuredMission = null;
                List<MissionData> levels = (List<MissionData>) missionModel.mainMissions.getValue();
                List<MissionData> featured = (List<MissionData>) missionModel.specialMissions.getValue();
                if (levels != null && featured != null) {
                    MissionData lastLevel = null;
                    // For a normal level the reference is the list entry with the same name (the
                    // last match wins); for a featured mission it is the last completed level in
                    // list order. Daily and theme missions leave it null, so nextMission stays
                    // null.
                    if (mission.isNormal()) {
                        for (int i = 0; i < levels.size(); i++) {
                            MissionData data = levels.get(i);
                            if (mission.name.equals(data.name)) {
                                lastLevel = data;
                            }
                        }
                    } else if (mission.isSpecial()) {
                        for (int i = 0; i < levels.size(); i++) {
                            MissionData data = levels.get(i);
                            if (data.completed == 1) {
                                lastLevel = data;
                            }
                        }
                    }
                    if (lastLevel != null) {
                        // Every 10 levels unlock one featured mission. For example, a reference
                        // level of 35 gives (35 - 1) / 10 = 3, so the first uncompleted featured
                        // entry with index 3 or less is chosen; level 10 gives 0.
                        int unlockedCount = (lastLevel.index - 1) / 10;
                        for (int i = 0; i < featured.size(); i++) {
                            MissionData data = featured.get(i);
                            if (data.completed != 1 && data.index <= unlockedCount) {
                                featuredMission = data;
                                break;
                            }
                        }
                    }
                }
                nextMission = featuredMission;

                // Next uncompleted mission of the same kind
                MissionData followingMission = null;
                if (mission.isNormal() || mission.isSpecial()) {
                    if (levels != null) {
                        // A normal level takes the first uncompleted entry after its own entry in
                        // list order; a featured mission takes the first uncompleted level in the
                        // whole list.
                        if (mission.isNormal()) {
                            boolean passed = false;
                            for (MissionData data : levels) {
                                if (mission.name.equals(data.name)) {
                                    passed = true;
                                    continue;
                                }
                                if (passed && data.completed != 1) {
                                    followingMission = data;
                                    break;
                                }
                            }
                        }
                        if (mission.isSpecial()) {
                            for (MissionData data : levels) {
                                if (data.completed != 1) {
                                    followingMission = data;
                                    break;
                                }
                            }
                        }
                    }
                } else if (mission.isDaily()) {
                    List<MissionData> dailies = (List<MissionData>) missionModel.dailyMissions.getValue();
                    if (dailies != null) {
                        // The search runs in three steps: first an uncompleted day after the
                        // current one in list order; failing that, the nearest earlier uncompleted
                        // day whose index is at least the month's first day; failing that, the
                        // first uncompleted day before the current position.
                        boolean passed = false;
                        int position = -1;
                        for (int i = 0; i < dailies.size(); i++) {
                            MissionData data = dailies.get(i);
                            if (mission.name.equals(data.name)) {
                                position = i;
                                passed = true;
                            } else if (passed && data.completed != 1) {
                                followingMission = data;
                                break;
                            }
                        }
                        if (position != -1) {
                            try {
                                // The day index is turned into a calendar, moved to the first of
                                // its month, and counted back into the same day scale, so
                                // monthStart compares directly with the entries' index values.
                                Calendar calendar = AppUtils.getDayCalendar(dailies.get(position).index);
                                calendar.set(Calendar.DAY_OF_MONTH, 1);
                                int monthStart = AppUtils.countDaysSince(calendar);
                                // Earlier uncompleted day of the same month
                                if (followingMission == null) {
                                    for (int i = position - 1; i >= 0; i--) {
                                        MissionData data = dailies.get(i);
                                        if (data.index >= monthStart && data.completed != 1) {
                                            followingMission = data;
                                            break;
                                        }
                                    }
                                }
                                if (followingMission == null) {
                                    for (int i = 0; i < position; i++) {
                                        MissionData data = dailies.get(i);
                                        if (data.completed != 1) {
                                            followingMission = data;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (mission.isTheme()) {
                    Theme theme = ThemeManager.getInstance().findThemeById(mission.type);
                    // themeSize falls back to 20 when no theme matches the type. An index that is
                    // a multiple of themeSize, e.g. 20 of 20, is the last mission of its theme and
                    // gets no follow-up.
                    int themeSize = theme != null ? theme.getNum() : 20;
                    List<MissionData> themes = (List<MissionData>) missionModel.themeMissions.getValue();
                    if (themes != null && mission.index % themeSize != 0) {
                        // Takes the first entry in list order with the same type and a higher
                        // index; its completed flag is not checked here.
                        for (MissionData data : themes) {
                            if (data.type == mission.type && data.index > mission.index) {
                                followingMission = data;
                                break;
                            }
                        }
                    }
                }
                reviewMission = followingMission;
                // extraData receives the review mission only when its type is 0, otherwise
                // nextMission if there is one; when neither applies, the LiveData keeps its
                // previous value.
                if (reviewMission != null && reviewMission.type == 0) {
                    missionModel.extraData.setValue(reviewMission);
                } else {
                    if (nextMission != null) {
                        missionModel.extraData.setValue(nextMission);
                    }
                }
                boolean hasReview = reviewMission != null;
                boolean hasNext = nextMission != null;
                // Normal level 7 never shows the review button, even when a following mission was
                // found.
                if (mission.isNormal() && mission.index == 7) {
                    hasReview = false;
                }
                int margin;
                // Three button layouts: with no buttons the margin grows by 78 dp and the area is
                // 66 dp tall; with both buttons the margin is 1 dp and the area is 222 dp; with
                // one button the margin is 7.2% of the screen height and the area is 144 dp.
                if (!hasReview && !hasNext) {
                    margin = (int) (AppUtils.getScreenHeight() * bottomRatio + AppUtils.dpToPxFloat(78f));
                    buttonHeight = AppUtils.dpToPxFloat(66f);
                } else if (hasReview && hasNext) {
                    margin = AppUtils.dpToPx(1f);
                    buttonHeight = AppUtils.dpToPxFloat(222f);
                } else {
                    margin = (int) (AppUtils.getScreenHeight() * bottomRatio);
                    buttonHeight = AppUtils.dpToPxFloat(144f);
                }
                ViewGroup.MarginLayoutParams buttonParams = (ConstraintLayout.LayoutParams) binding.linearLayout.getLayoutParams();
                buttonParams.bottomMargin = margin;
                binding.linearLayout.setLayoutParams(buttonParams);
                // The default frame ratio is 237:192. A known picture size replaces the height
                // with integer math, e.g. 1000x800 gives 800 * 237 / 1000 = 189, so shadowView and
                // overlayView become "h,237:189" while previewView uses the raw picture size.
                int ratioWidth = 237;
                int ratioHeight = 192;
                if (picWidth > 0 && picHeight > 0) {
                    ratioHeight = picHeight * ratioWidth / picWidth;
                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.shadowView.getLayoutParams();
                    layoutParams2.dimensionRatio = "h," + ratioWidth + ":" + ratioHeight;
                    binding.shadowView.setLayoutParams(layoutParams2);
                    ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) binding.overlayView.getLayoutParams();
                    layoutParams3.dimensionRatio = "h," + ratioWidth + ":" + ratioHeight;
                    binding.overlayView.setLayoutParams(layoutParams3);
                    ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) binding.previewView.getLayoutParams();
                    layoutParams4.dimensionRatio = "h," + picWidth + ":" + picHeight;
                    binding.previewView.setLayoutParams(layoutParams4);
                }
                // The 27 extra units are added only after the dimension ratios are set, so they
                // affect this fit check and not the frames themselves.
                ratioHeight += 27;
                // Free height is the screen height minus 169 dp of fixed space and the header,
                // title margin, button margin and button area chosen above.
                float freeHeight = AppUtils.getScreenHeight() - (AppUtils.dpToPxFloat(169f) + (headerHeight + titleMargin + margin + buttonHeight));
                float contentWidth = AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(124f);
                // The expected picture height at full width (screen width minus 124 dp) keeps the
                // ratioWidth : ratioHeight proportion; contentWidth is a float, so this division
                // is not truncated.
                float contentHeight = contentWidth * ratioHeight / ratioWidth;
                // Shrink the picture area when it does not fit the free height
                if (freeHeight < contentHeight) {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topBar.getLayoutParams();
                    contentHeight = freeHeight;
                    // The frame takes the free height and the width that keeps the ratio, centred
                    // by equal side margins. On a 1080 px screen with 800 px free and ratio
                    // 237:216, the width is about 877.8 px, giving margins of about 101 px.
                    int sideMargin = (int) ((AppUtils.getScreenWidth() - contentHeight * ratioWidth / ratioHeight) / 2);
                    layoutParams.leftMargin = sideMargin;
                    layoutParams.rightMargin = sideMargin;
                    binding.topBar.setLayoutParams(layoutParams);
                    ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.bottomBar.getLayoutParams();
                    lp1.verticalBias = 1.0f;
                    lp1.bottomMargin = AppUtils.dpToPx(9f);
                    binding.bottomBar.setLayoutParams(lp1);
                    // The title is sized again with the 18/236 rule, using the width actually left
                    // between the new margins instead of the screen minus 124 dp, and the outlined
                    // score is rebuilt to match.
                    int padding = AppUtils.getScreenWidth() - 2 * layoutParams.leftMargin;
                    float titleSize2 = AppUtils.pxToDp(padding) * 18f / 236f;
                    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize2);
                    binding.strokeView.setupText("", AppUtils.dpToPxFloat(titleSize2), LogUtil.scale(titleSize2, 4.0f, 54.0f), LogUtil.scale(titleSize2, 6.0f, 54.0f), LogUtil.scale(titleSize2, 3.0f, 54.0f));
                    binding.strokeView.setText(String.valueOf(mission.score));
                    binding.strokeView.strokeOffset = LogUtil.scale(titleSize2, 2.0f, 54.0f);
                    binding.strokeView.setTextAlign(Paint.Align.RIGHT);
                }
                if (hasNext) {
                    binding.bodyLayout.setVisibility(View.VISIBLE);
                    // A lock value of 0 selects the special_1 icon; any other value selects
                    // special.
                    if (nextMission.lock == 0) {
                        LogUtil.load(R.drawable.special_1, Glide.with(getContext())).into(binding.hintIcon);
                    } else {
                        LogUtil.load(R.drawable.special, Glide.with(getContext())).into(binding.hintIcon);
                    }
                    binding.bodyLayout.setOnClickListener(new WinClickListener(this, 2));
                }
                if (hasReview) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    // The review button's arrow is green when a featured button sits next to it,
                    // and yellow when it is alone.
                    if (hasNext) {
                        LogUtil.load(R.drawable.bt_green, Glide.with(getContext())).into(binding.arrowIcon);
                    } else {
                        LogUtil.load(R.drawable.bt_yellow, Glide.with(getContext())).into(binding.arrowIcon);
                    }
                    binding.footerLayout.setOnClickListener(new WinClickListener(this, 3));
                }
                // The banner is the only action when there is neither a review nor a featured
                // mission; otherwise the logo is shown alongside them.
                if (!hasReview && !hasNext) {
                    binding.bannerImage.setVisibility(View.VISIBLE);
                    binding.bannerImage.setOnClickListener(new WinClickListener(this, 4));
                } else {
                    binding.logoImage.setVisibility(View.VISIBLE);
                    binding.logoImage.setOnClickListener(new WinClickListener(this, 5));
                }
                // Only normal levels 7 and 11 play the click animation; coverImage appears only on
                // level 11.
                if (mission.isNormal() && mission.index == 7 || mission.isNormal() && mission.index == 11) {
                    binding.sparkLottie.setVisibility(View.VISIBLE);
                    binding.sparkLottie.setAnimation("lottie/click.zip");
                    binding.sparkLottie.playAnimation();
                } else {
                    binding.sparkLottie.cancelAnimation();
                    binding.sparkLottie.setVisibility(View.GONE);
                }
                if (mission.isNormal() && mission.index == 11) {
                    binding.coverImage.setVisibility(View.VISIBLE);
                } else {
                    binding.coverImage.setVisibility(View.GONE);
                }
                // When the review mission is a daily, the calendar page whose inclusive start and
                // end range holds that day becomes selected. Pages are scanned from last to first,
                // and setValue publishes the changed object to observers.
                if (reviewMission != null && reviewMission.isDaily()) {
                    try {
                        CalendarData calendarData = (CalendarData) calendarModel.calendarData.getValue();
                        if (calendarData != null) {
                            Calendar calendar = AppUtils.getDayCalendar(reviewMission.index);
                            for (int i = calendarData.showCalendarList.size() - 1; i >= 0; i--) {
                                if (calendar.getTimeInMillis() >= calendarData.showCalendarList.get(i).startCalendar.getTimeInMillis() && calendar.getTimeInMillis() <= calendarData.showCalendarList.get(i).endCalendar.getTimeInMillis()) {
                                    calendarData.showIndex = i;
                                    calendarData.selectedCalendar = calendar;
                                    calendarModel.calendarData.setValue(calendarData);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                binding.avatarImage.setClickable(true);
                binding.headerLayout.setClickable(true);
                // Normal levels with stars keep their buttons disabled; every other case shows the
                // button row and hides the hint action panel.
                if (mission != null && mission.isNormal() && GameConstants.countStars(mission.index) > 0) {
                    setButtonsEnabled(false);
                } else {
                    binding.linearLayout.setVisibility(View.VISIBLE);
                    binding.actionLayout.setVisibility(View.GONE);
                }
                // Missions with zero stars post a delayed action with code 8 after 500 ms. It runs
                // on the fragment handler, so onDestroy cancels it if it is still pending.
                if ((mission.isNormal() || mission.isSpecial()) && GameConstants.countStars(mission.index) == 0) {
                    handler.postDelayed(new DelayedAction(this, 8), 500);
                }
            }
        }
    }

    /**
     * Clickability and animEnabled are switched together for all four button views, so a press can
     * never animate a button that does nothing, or the reverse.
     */
    public final void setButtonsEnabled(boolean value) {
        binding.bodyLayout.setClickable(value);
        binding.bodyLayout.animEnabled = value;
        binding.footerLayout.setClickable(value);
        binding.footerLayout.animEnabled = value;
        binding.bannerImage.setClickable(value);
        binding.bannerImage.animEnabled = value;
        binding.logoImage.setClickable(value);
        binding.logoImage.animEnabled = value;
    }

    /**
     * State 1, 2 or 3 picks the matching exit animation; any other value replays whatever
     * burstLottie already holds. Listeners are cleared first so only the code 3 listener fires
     * when the single play (repeat count 0) ends.
     */
    public final void playHintOut(int state) {
        binding.avatarImage.clearAnimation();
        binding.headerLayout.clearAnimation();
        binding.avatarImage.setClickable(false);
        binding.headerLayout.setClickable(false);
        binding.avatarImage.animEnabled = false;
        binding.headerLayout.animEnabled = false;
        binding.ribbonLottie.pauseAnimation();
        binding.ribbonLottie.setProgress(0.0f);
        binding.burstLottie.setRepeatCount(0);
        if (state == 1) {
            binding.burstLottie.setAnimation("lottie/hint_out_1.zip");
        } else if (state == 2) {
            binding.burstLottie.setAnimation("lottie/hint_out_2.zip");
        } else if (state == 3) {
            binding.burstLottie.setAnimation("lottie/hint_out_3.zip");
        }
        binding.burstLottie.removeAllAnimatorListeners();
        binding.burstLottie.addAnimatorListener(new WinAnimatorListener(this, 3));
        binding.burstLottie.setVisibility(View.VISIBLE);
        binding.burstLottie.playAnimation();
    }

    /**
     * Does nothing for a null mission or when the action panel is already visible, so repeated
     * calls start the entry animation only once. linearLayout becomes INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    public final void showHintIn(MissionData missionData) {
        if (missionData != null) {
            if (binding.actionLayout.getVisibility() != View.VISIBLE) {
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.linearLayout.setVisibility(View.INVISIBLE);
                // Two stars select the chen2 icon; any other star count selects chen3.
                if (GameConstants.countStars(missionData.index) == 2) {
                    LogUtil.load(R.drawable.chen2, Glide.with(getContext())).into(binding.closeIcon);
                } else {
                    LogUtil.load(R.drawable.chen3, Glide.with(getContext())).into(binding.closeIcon);
                }
                binding.headerLayout.setOnClickListener(new WinClickListener(this, 0));
                binding.avatarImage.setOnClickListener(new WinClickListener(this, 1));
                // Both animations and their listeners are cleared before hint_in starts, so only
                // the code 2 listener reacts to its end.
                binding.ribbonLottie.cancelAnimation();
                binding.ribbonLottie.removeAllAnimatorListeners();
                binding.burstLottie.cancelAnimation();
                binding.burstLottie.removeAllAnimatorListeners();
                binding.ribbonLottie.setVisibility(View.GONE);
                binding.burstLottie.setVisibility(View.GONE);
                binding.burstLottie.setRepeatCount(0);
                binding.burstLottie.setAnimation("lottie/hint_in.zip");
                binding.burstLottie.addAnimatorListener(new WinAnimatorListener(this, 2));
                binding.burstLottie.setVisibility(View.VISIBLE);
                binding.burstLottie.playAnimation();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rateDialog = (RateDialogFragment) getChildFragmentManager().findFragmentByTag("RATE_DIALOG");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, leaving the attach step to
        // the fragment machinery.
        binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_win, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((MainActivity) requireActivity()).removeBackPressHandler(this);
        handler.removeCallbacksAndMessages(null);
        binding.previewView.baseBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).addBackPressHandler(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        missionModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);
        calendarModel = new TaggedHolder(requireActivity()).create(AppViewModel.class);
        sharedModel = new TaggedHolder(requireActivity()).create(StatsViewModel.class);
        sharedModel.rankData.observe(getViewLifecycleOwner(), new WinObserver(this, 0));
        progressModel = new TaggedHolder(requireActivity()).create(HintCounter.class);
        progressModel.hintCountChanged.observe(getViewLifecycleOwner(), new WinObserver(this, 1));
        setupViews();
        // Both confetti layers play only on devices that are not low-memory; coinLottie plays once
        // because its repeat count is 0.
        if (!AppUtils.isLowMemoryDevice()) {
            binding.confettiLottie.setVisibility(View.VISIBLE);
            binding.confettiLottie.setAnimation("lottie/confetti_0.zip");
            binding.confettiLottie.setProgress(0.0f);
            binding.confettiLottie.addAnimatorListener(new WinAnimatorListener(this, 4));
            binding.confettiLottie.playAnimation();
            binding.coinLottie.setVisibility(View.VISIBLE);
            binding.coinLottie.setAnimation("lottie/confetti_1.zip");
            binding.coinLottie.setRepeatCount(0);
            binding.coinLottie.setProgress(0.0f);
            binding.coinLottie.addAnimatorListener(new WinAnimatorListener(this, 5));
            binding.coinLottie.playAnimation();
        }
    }

    @Override
    public final void onDismiss() {
        rateDialog = null;
    }
}
