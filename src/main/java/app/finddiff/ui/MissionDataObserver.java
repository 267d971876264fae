/*
 * A single observer class serves several PlayFragment LiveData sources, and kind decides how
 * onChanged reads the value. Kind 0 applies a MissionData to the play screen and kind 1 applies a
 * tutorial step. Kind 2 applies a UserData hint count, kind 3 rebuilds rootLayout from a list of
 * views, kind 4 handles a positive reward result, and any other kind resets the daily value when
 * its integer is positive. Each kind casts obj to its own type, so the observer must be registered
 * on a source of that type. The class holds no state beyond kind and fragment.
 */
package app.finddiff.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.dialogs.LoseDialogFragment;
import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.game.SoundManager;
import app.holder.StringUtils;
import app.holder.TaggedHolder;
import app.mission.GuideViewModel;
import app.mission.HintCounter;
import app.mission.ScreenViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.PlayFragment;
import com.google.gson.Gson;
import app.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class MissionDataObserver implements Observer<Object> {
    public final int kind;
    public final PlayFragment fragment;

    public MissionDataObserver(PlayFragment playFragment, int kind) {
        this.kind = kind;
        this.fragment = playFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MissionData missionData = (MissionData) obj;
                PlayFragment playFragment = this.fragment;
                playFragment.getClass();
                String missionName = missionData.name;
                Bundle arguments = playFragment.getArguments();
                // The mission's name and type are written into the fragment arguments on every
                // update, before any other check.
                arguments.putString("name", missionData.name);
                playFragment.getArguments().putInt("type", missionData.type);
                List<Rect> list = missionData.rectList;
                // A mission without rectangles is filled from a downloaded "<name>.txt" JSON list
                // in fd_dl under the storage directory, and maxDiff becomes the number of parsed
                // rectangles. A read or parse failure is printed and leaves rectList as it was.
                if (list == null || list.size() == 0) {
                    if (AppUtils.isDownloaded(missionData.name + ".txt")) {
                        try {
                            String str = missionData.name + ".txt";
                            File file = new File(AppUtils.getStorageDir() + "/fd_dl/" + str);
                            FileInputStream fileInputStream = new FileInputStream(file);
                            byte[] bArr = new byte[fileInputStream.available()];
                            fileInputStream.read(bArr);
                            fileInputStream.close();
                            String json = new String(bArr, "utf-8");
                            Gson gson = new Gson();
                            Type type = new RectListTypeToken().getType();
                            List<Rect> rects = (List) gson.fromJson(json, type);
                            missionData.rectList = rects;
                            missionData.maxDiff = rects.size();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Whether or not a file was found, the mission is handed to
                    // missionViewModel.data and viewModel.updateMission, and this call stops
                    // there. The screen setup below runs only for a mission whose rectList is
                    // non-empty.
                    playFragment.missionViewModel.data.setValue(missionData);
                    playFragment.viewModel.updateMission(missionData);
                } else {
                    int missionChanged;
                    // A mission counts as changed when the fragment has none yet or the names
                    // differ. Only then are the start time, title and title animation redone;
                    // missionChanged carries this down to the idle-timer restart.
                    if (playFragment.missionData == null || !playFragment.missionData.name.equals(missionData.name)) {
                        if (ReactiveHelper.getStartEventName(missionData).length() > 0) {
                            ReactiveHelper.getStartEventName(missionData);
                        }
                        // Records the start of play for this mission in touchView as elapsed
                        // realtime, which wall-clock changes do not affect.
                        playFragment.binding.touchView.startRealtime = SystemClock.elapsedRealtime();
                        // Title order: a special mission gives "Featured <index>", a theme mission
                        // "Challenge <index>", a daily mission "<month name> <day>" from the day
                        // calendar for that index, and any other mission keeps "Level <index>".
                        String strF = "Level " + missionData.index;
                        int day = 0;
                        int month = 0;
                        if (missionData.isSpecial()) {
                            strF = "Featured " + missionData.index;
                        } else if (missionData.isTheme()) {
                            strF = "Challenge " + missionData.index;
                        } else if (missionData.isDaily()) {
                            try {
                                Calendar dayCalendar = AppUtils.getDayCalendar(missionData.index);
                                // MONTH is zero-based. If getDayCalendar throws, the title stays
                                // "Level <index>" and day and month stay 0.
                                day = dayCalendar.get(Calendar.DAY_OF_MONTH);
                                month = dayCalendar.get(Calendar.MONTH);
                                strF = GameConstants.monthNames[dayCalendar.get(Calendar.MONTH)] + " " + dayCalendar.get(Calendar.DAY_OF_MONTH);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        playFragment.binding.titleView.setText(strF);
                        if (!missionData.isDaily()) {
                            // Non-daily missions show the title in frameBottom, which slides in
                            // with view_in_top. Its listener receives the view_out_top animation,
                            // whose own listener is PlayVisibilityListener kind 0.
                            playFragment.binding.strokeBottom.setStrokeText(strF, AppUtils.dpToPxFloat(13.0f), LogUtil.scale(13.0f, 3.0f, 39.0f), LogUtil.scale(13.0f, 5.0f, 39.0f), LogUtil.scale(13.0f, 5.0f, 39.0f));
                            playFragment.binding.frameBottom.setVisibility(View.VISIBLE);
                            Animation animationLoadAnimation = AnimationUtils.loadAnimation(playFragment.getContext(), R.anim.view_in_top);
                            Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(playFragment.getContext(), R.anim.view_out_top);
                            animationLoadAnimation.setAnimationListener(new PlayAnimationListener(playFragment, animationLoadAnimation2, 0));
                            animationLoadAnimation2.setAnimationListener(new PlayVisibilityListener(playFragment, 0));
                            playFragment.binding.frameBottom.startAnimation(animationLoadAnimation);
                        } else {
                            // The daily icon width is 17dp scaled by monthScores[month] / 26,
                            // truncated to int.
                            int iDpToPxFloat = (int) (AppUtils.dpToPxFloat(17.0f) * GameConstants.monthScores[month] / 26.0f);
                            ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) playFragment.binding.iconView.getLayoutParams();
                            iconParams.width = iDpToPxFloat;
                            playFragment.binding.iconView.setLayoutParams(iconParams);
                            // Glide loads monthIcons[month] into iconView after its width is set.
                            RequestManager requestManager = Glide.with(playFragment.getContext());
                            ((RequestBuilder) LogUtil.load(GameConstants.monthIcons[month], requestManager)).into(playFragment.binding.iconView);
                            // The day number is drawn right-aligned in strokeRight. The daily
                            // banner in contentLayout uses the same in/out animation pair as the
                            // title, with listener kind 1.
                            playFragment.binding.strokeRight.setStrokeText(String.valueOf(day), AppUtils.dpToPxFloat(13.0f), LogUtil.scale(13.0f, 3.0f, 39.0f), LogUtil.scale(13.0f, 5.0f, 39.0f), LogUtil.scale(13.0f, 2.5f, 39.0f));
                            playFragment.binding.strokeRight.setTextAlign(Paint.Align.RIGHT);
                            playFragment.binding.strokeRight.leftInset = LogUtil.scale(13.0f, 3.0f, 39.0f);
                            playFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                            Animation animationLoadAnimation3 = AnimationUtils.loadAnimation(playFragment.getContext(), R.anim.view_in_top);
                            Animation animationLoadAnimation4 = AnimationUtils.loadAnimation(playFragment.getContext(), R.anim.view_out_top);
                            animationLoadAnimation3.setAnimationListener(new PlayAnimationListener(playFragment, animationLoadAnimation4, 1));
                            animationLoadAnimation4.setAnimationListener(new PlayVisibilityListener(playFragment, 1));
                            playFragment.binding.contentLayout.startAnimation(animationLoadAnimation3);
                        }
                        missionChanged = 1;
                    } else {
                        missionChanged = 0;
                    }
                    playFragment.missionData = missionData;
                    // The tick row is sized to maxDiff and filled to the number of differences
                    // already found, or 0 when findList is null or empty.
                    playFragment.binding.tickView.setMaxTick(missionData.maxDiff);
                    playFragment.binding.tickView.setData((playFragment.missionData.findList == null || playFragment.missionData.findList.size() <= 0) ? 0 : playFragment.missionData.findList.size());
                    // The preview bitmap is loaded from the mission's .jpg only while
                    // previewBitmap is null. So the aspect ratios and margins below come from the
                    // first bitmap loaded, not from each update.
                    if (playFragment.previewBitmap == null) {
                        playFragment.previewBitmap = AppUtils.loadMissionImage(playFragment.missionData, ".jpg");
                        int width = playFragment.previewBitmap.getWidth();
                        int height = playFragment.previewBitmap.getHeight();
                        ConstraintLayout.LayoutParams overlayParams = (ConstraintLayout.LayoutParams) playFragment.binding.diffOverlay.getLayoutParams();
                        overlayParams.dimensionRatio = StringUtils.join(width, "h,", height, ":");
                        playFragment.binding.diffOverlay.setLayoutParams(overlayParams);
                        ConstraintLayout.LayoutParams diffParams = (ConstraintLayout.LayoutParams) playFragment.binding.diffView.getLayoutParams();
                        diffParams.dimensionRatio = StringUtils.join(width, "h,", height, ":");
                        playFragment.binding.diffView.setLayoutParams(diffParams);
                        float fDpToPxFloat = AppUtils.dpToPxFloat(48.0f);
                        float fDpToPxFloat2 = AppUtils.dpToPxFloat(86.0f);
                        // 两张图片平分剩余高度，放不下时收窄左右边距
                        int iScreenHeight = (int) ((((AppUtils.getScreenHeight() - fDpToPxFloat) - fDpToPxFloat2) - AppUtils.dpToPxFloat(54.0f)) / 2.0f);
                        // Each image gets half of the screen height left after 48dp, 86dp and 54dp
                        // are taken off. If that is less than the image's full-width height
                        // (screenWidth * height / width, minus 2), both views get equal side
                        // margins of (screenWidth - width * available / height) / 2 - 2. E.g.
                        // 1080x1920 px at 3 px per dp: available is (1920 - 144 - 258 - 162) / 2 =
                        // 678, a 1000x1000 image needs 1078, so each margin is (1080 - 678) / 2 -
                        // 2 = 199.
                        if (iScreenHeight < ((AppUtils.getScreenWidth() * height) / width) - 2) {
                            int iScreenWidth = ((AppUtils.getScreenWidth() - ((width * iScreenHeight) / height)) / 2) - 2;
                            ConstraintLayout.LayoutParams overlayMargins = (ConstraintLayout.LayoutParams) playFragment.binding.diffOverlay.getLayoutParams();
                            overlayMargins.leftMargin = iScreenWidth;
                            overlayMargins.rightMargin = iScreenWidth;
                            playFragment.binding.diffOverlay.setLayoutParams(overlayMargins);
                            ConstraintLayout.LayoutParams diffMargins = (ConstraintLayout.LayoutParams) playFragment.binding.diffView.getLayoutParams();
                            diffMargins.leftMargin = iScreenWidth;
                            diffMargins.rightMargin = iScreenWidth;
                            playFragment.binding.diffView.setLayoutParams(diffMargins);
                        }
                    }
                    // Both image views are rebound on every update (overlay with 0, diffView with
                    // 1) to the same mission and bitmap, and touchView gets the same mission.
                    playFragment.binding.diffOverlay.bind(0, playFragment.missionData, playFragment.previewBitmap);
                    playFragment.binding.diffView.bind(1, playFragment.missionData, playFragment.previewBitmap);
                    playFragment.binding.touchView.setMissionData(playFragment.missionData);
                    // Out of hearts: the loseDialog check stops repeated updates from opening a
                    // second lose dialog. The lose sound plays only when the user's sound setting
                    // is on, and touch is reset and the idle hint timer (message 0) cancelled
                    // before the dialog shows.
                    if (playFragment.missionData.heart <= 0 && playFragment.loseDialog == null) {
                        playFragment.binding.frameStart.clearAnimation();
                        SoundManager soundManagerInstance = SoundManager.getInstance();
                        soundManagerInstance.getClass();
                        if (LocalData.getUserData().isOpenSound) {
                            SoundPool soundPool = soundManagerInstance.soundPool;
                            soundPool.play(soundManagerInstance.loseSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        }
                        playFragment.resetTouchView();
                        playFragment.hintTimer.removeMessages(0);
                        LoseDialogFragment loseDialogFragment = new LoseDialogFragment();
                        playFragment.loseDialog = loseDialogFragment;
                        loseDialogFragment.showSafely(playFragment.getChildFragmentManager(), "LOSE_DIALOG");
                    }
                    // A zero or negative score keeps the right photo tappable with its animation.
                    // A positive score locks it, hides the hint views and posts PlayRunnable kind
                    // 0 after 850 ms.
                    if (playFragment.missionData.score <= 0) {
                        playFragment.binding.rightPhoto.setClickable(true);
                        playFragment.binding.rightPhoto.animEnabled = true;
                    } else {
                        playFragment.binding.rightPhoto.setClickable(false);
                        playFragment.binding.rightPhoto.animEnabled = false;
                        playFragment.handler.postDelayed(new PlayRunnable(playFragment, 0), 850L);
                        playFragment.hideHintViews();
                    }
                    // Normal level 1 runs the tutorial by observing tutorial steps with one kind-1
                    // observer instead of starting the idle timer.
                    if (playFragment.missionData != null && playFragment.missionData.isNormal() && playFragment.missionData.index == 1) {
                        GuideViewModel tutorialViewModel = playFragment.guideViewModel = new TaggedHolder(playFragment).create(GuideViewModel.class);
                        // The hasObservers check attaches the step observer only while currentStep
                        // has none, so repeated mission updates do not stack observers.
                        if (!tutorialViewModel.currentStep.hasObservers()) {
                            tutorialViewModel.currentStep.observe(playFragment.getViewLifecycleOwner(), new MissionDataObserver(playFragment, 1));
                        }
                    } else {
                        // Outside the tutorial, frameEnd is shown on every update. frameStart, the
                        // idle hint timer (message 0 after timeLimit) and PlayRunnable kind 1
                        // restart only when the mission changed.
                        playFragment.binding.frameEnd.setVisibility(View.VISIBLE);
                        if (missionChanged != 0) {
                            playFragment.binding.frameStart.clearAnimation();
                            playFragment.binding.frameStart.setVisibility(View.VISIBLE);
                            playFragment.hintTimer.removeMessages(0);
                            playFragment.hintTimer.sendEmptyMessageDelayed(0, playFragment.timeLimit);
                            playFragment.handler.postDelayed(new PlayRunnable(playFragment, 1), 100L);
                        }
                    }
                    // A normal level 4 with nothing found yet plays the zoom animation on both
                    // lottie views. isPaused is set first, so later updates skip this block.
                    if (missionData.isNormal() && missionData.index == 4 && missionData.findList.size() <= 0 && !playFragment.isPaused) {
                        playFragment.isPaused = true;
                        playFragment.binding.lottieSecond.setVisibility(View.VISIBLE);
                        playFragment.binding.lottieOverlay.setVisibility(View.VISIBLE);
                        playFragment.binding.lottieSecond.setAnimation("lottie/zoom.zip");
                        playFragment.binding.lottieSecond.playAnimation();
                        playFragment.binding.lottieOverlay.setAnimation("lottie/zoom.zip");
                        playFragment.binding.lottieOverlay.playAnimation();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int step = ((Integer) obj).intValue();
                // The step is stored in lastTouchIndex, touchView.guideStep and both image views,
                // then dispatched on the stored lastTouchIndex.
                this.fragment.lastTouchIndex = step;
                this.fragment.binding.touchView.guideStep = step;
                this.fragment.binding.diffOverlay.setGuideState(step);
                this.fragment.binding.diffView.setGuideState(step);
                int lastStep = this.fragment.lastTouchIndex;
                // Step 1 hides frameStart and posts PlayRunnable kind 2 after 100 ms. Steps 2 to 5
                // hide it and post kind 3 after 200 ms. Any other step only updates the stored
                // state.
                if (lastStep != 1) {
                    if (lastStep == 2 || lastStep == 3 || lastStep == 4 || lastStep == 5) {
                        this.fragment.binding.frameStart.clearAnimation();
                        this.fragment.binding.frameStart.setVisibility(View.GONE);
                        this.fragment.handler.postDelayed(new PlayRunnable(this.fragment, 3), 200L);
                        return;
                    }
                    return;
                }
                this.fragment.binding.frameStart.clearAnimation();
                this.fragment.binding.frameStart.setVisibility(View.GONE);
                this.fragment.handler.postDelayed(new PlayRunnable(this.fragment, 2), 100L);
                return;
            case 2:
                UserData userData = (UserData) obj;
                this.fragment.getClass();
                // hintCount is the value the hint button in PlayClickListener and kind 4 below
                // test to choose between spending a hint and the rewarded path.
                this.fragment.hintCount = userData.totalHintNum;
                String countText = String.valueOf(this.fragment.hintCount);
                // The badge caps its text at "99". Zero or negative counts hide it and show
                // avatarView instead.
                if (this.fragment.hintCount > 0) {
                    this.fragment.binding.avatarView.setVisibility(View.GONE);
                    this.fragment.binding.strokeLeft.setVisibility(View.VISIBLE);
                    if (this.fragment.hintCount > 99) {
                        this.fragment.binding.strokeLeft.setText("99");
                    } else {
                        this.fragment.binding.strokeLeft.setText(countText);
                    }
                }
                if (this.fragment.hintCount <= 0) {
                    this.fragment.binding.avatarView.setVisibility(View.VISIBLE);
                    this.fragment.binding.strokeLeft.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                List views = (List) obj;
                // Clears rootLayout, then adds each non-null view in list order. A view still
                // attached elsewhere first has its parent emptied, since Android throws when
                // adding a view that already has a parent; this also removes that parent's other
                // children.
                this.fragment.binding.rootLayout.removeAllViews();
                Iterator it = views.iterator();
                while (it.hasNext()) {
                    View view = (View) it.next();
                    if (view != null) {
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeAllViews();
                        }
                        this.fragment.binding.rootLayout.addView(view);
                    }
                }
                return;
            case 4:
                int result = ((Integer) obj).intValue();
                // Zero or negative results are ignored. Any positive result sets adViewModel's
                // rewardType to 0, resets it and reloads the user.
                if (result <= 0) {
                    this.fragment.getClass();
                    return;
                }
                HintCounter hintCounter = this.fragment.adViewModel;
                hintCounter.rewardType = 0;
                hintCounter.reset();
                this.fragment.viewModel.loadUser();
                // Result 1 revives the player: an open lose dialog is dismissed and the idle hint
                // timer restarted, and touch is unlocked. The mission returns to 5 hearts with
                // score and completed at 0, then goes back into missionViewModel.data.
                if (result == 1) {
                    LoseDialogFragment loseDialog = this.fragment.loseDialog;
                    if (loseDialog != null) {
                        loseDialog.dismiss();
                        this.fragment.loseDialog = null;
                        this.fragment.hintTimer.removeMessages(0);
                        this.fragment.hintTimer.sendEmptyMessageDelayed(0, this.fragment.timeLimit);
                    }
                    this.fragment.binding.touchView.setLocked(false);
                    MissionData mission = this.fragment.missionData;
                    if (mission != null) {
                        ScreenViewModel screenViewModel = this.fragment.missionViewModel;
                        screenViewModel.getClass();
                        mission.heart = 5;
                        mission.score = 0;
                        mission.completed = 0;
                        screenViewModel.data.setValue(mission);
                        return;
                    }
                    return;
                }
                // Result 2 grants a hint only while the user has none of their own and differences
                // remain. It hides frameStart and shows the hint directly without lowering
                // hintCount.
                if (result == 2 && this.fragment.hintCount <= 0) {
                    MissionData mission = this.fragment.missionData;
                    if (mission == null || mission.findList.size() >= this.fragment.missionData.maxDiff) {
                        return;
                    }
                    this.fragment.binding.frameStart.clearAnimation();
                    this.fragment.binding.frameStart.setVisibility(View.GONE);
                    ReactiveHelper.prepareThemeMission(this.fragment.missionData);
                    String str3 = this.fragment.missionData.name;
                    this.fragment.binding.touchView.showHint();
                    return;
                }
                return;
            default:
                int value = ((Integer) obj).intValue();
                if (value <= 0) {
                    this.fragment.getClass();
                    return;
                } else {
                    // A positive value resets propViewModel.dailyData to 0.
                    Integer integer = 0;
                    this.fragment.propViewModel.dailyData.setValue(integer);
                    return;
                }
        }
    }
}
