/*
 * Handles clicks on the debug settings screen. Each click reads an integer from a text field and
 * acts on it only if it parses. It then hides the soft keyboard whether or not parsing succeeded.
 */
package app.finddiff.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.game.GameConstants;

import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.fragment.SettingDebugFragment;

/**
 * Action 0 applies the mStartText value; any other action checks mDailyText and refreshes
 * themeViewModel.
 */
public final class SettingDebugClickListener implements View.OnClickListener {

    public final int action;
    public final SettingDebugFragment fragment; // 持有 SettingDebugFragment 的引用

    // 构造方法
    public SettingDebugClickListener(SettingDebugFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            // ------------------------- 分支 0: 提交输入的数值 -------------------------
            case 0:
                String score = fragment.binding.mStartText.getText().toString(); // 获取用户输入
                try {
                    // For example, "12" resets missions before 12. Empty or non-numeric text
                    // throws NumberFormatException, which is caught, so the view model is not
                    // called.
                    int score2 = Integer.parseInt(score); // 将输入的字符串转换为整数
                    fragment.viewModel.resetMissionsBefore(score2); // 交给 ViewModel 处理
                } catch (Exception e) {
                    // 如果输入不合法，直接忽略异常
                }

                // 收起软键盘
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The input method is asked to hide only while it is active; flag 0 requests a
                // plain hide for the window that holds v.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                break;

            // ------------------------- 默认分支: 校验输入后刷新 -------------------------
            default:
                String inputText = fragment.binding.mDailyText.getText().toString(); // 获取用户输入
                try {
                    // The parsed number is discarded; parsing only decides whether syncTimeZone
                    // runs.
                    Integer.parseInt(inputText); // 校验输入是否为整数
                    boolean soundEnabled = GameConstants.soundEnabled;

                    // 如果当前 Activity 是 MainActivity，执行刷新
                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) fragment.getActivity()).themeViewModel.syncTimeZone();
                    }
                } catch (Exception e) {
                    // 转换失败，忽略异常
                }

                // 收起软键盘
                InputMethodManager imm2 = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Reached after both success and failure, so a bad entry still closes the
                // keyboard.
                if (imm2.isActive()) {
                    imm2.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                break;
        }
    }
}
