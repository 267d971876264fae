/*
 * Runs deferred splash steps. Action 0 starts the logo animation and syncs the time zone when
 * hosted by MainActivity. It makes sure the background music player exists and starts it if music
 * is on. Then it posts the next step: the first level through a ScreenRunnable when no mission is
 * completed, otherwise this class again with action 1. Any other action navigates from splash to
 * main.
 */
package app.finddiff.ui;

import android.os.Bundle;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.SplashFragment;

import app.game.AppUtils;
import app.game.LocalData;

/**
 * Splash Fragment 延时任务：初始化 / 页面跳转
 */
public final class SplashRunnable implements Runnable {

    // 标识当前 Runnable 要执行的动作类型
    public final int action;
    public final SplashFragment fragment; // 持有 Splash Fragment 引用

    // 构造方法
    public SplashRunnable(SplashFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {

            // ---------------------------------------------------------------------
            // case 0: 初始化音乐，根据用户进度决定下一步
            // ---------------------------------------------------------------------
            case 0:
                // 1. 启动 Splash 视图
                fragment.binding.mLogoAnimation.playAnimation();

                // 2. 如果当前 Activity 是 MainActivity，执行刷新
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity())
                            .themeViewModel.syncTimeZone();
                }

                // 3. 获取本地用户信息
                UserData userData = LocalData.getUserData();

                // 4. 初始化音乐播放器（如果尚未初始化）
                if (AppUtils.bgmPlayer == null) {
                    // bgmPlayer is started below without another null check, so playBgm has to
                    // leave it set.
                    AppUtils.playBgm(MainApplication.appContext);
                }

                // 5. 如果用户设置中启用背景音乐，则启动播放
                if (LocalData.getUserData().isOpenMusic) {
                    // isOpenMusic comes from a fresh getUserData() read, not from the userData
                    // captured above.
                    AppUtils.bgmPlayer.start();
                }

                // ---------------------------------------------------------------------
                // 6. 根据用户任务完成情况决定下一步操作
                // ---------------------------------------------------------------------
                if (userData.missionCompletedIndex == 0) {
                    // 尚未完成任何任务，带着第一关参数继续
                    Bundle bundle = new Bundle();
                    // These arguments name the first image, give type 0 and mark the request as
                    // coming from the splash screen.
                    bundle.putString("name", "img_1");
                    bundle.putInt("type", 0);
                    bundle.putBoolean("from_splash", true);
                    // Posted to mLogoAnimation instead of run inline, so it runs on the UI thread
                    // after this runnable returns.
                    fragment.binding.mLogoAnimation.post(
                            new ScreenRunnable(fragment, bundle, 13));
                } else {
                    // 已完成任务，跳转主页面
                    fragment.binding.mLogoAnimation.post(
                            new SplashRunnable(fragment, 1));
                }
                break;

            default:
                // 完成 Splash 后导航到主 Fragment
                fragment.navigate(
                        R.id.action_splash_to_main, null);
                break;
        }
    }
}
