package app.finddiff.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * 基础 Fragment
 * 主要作用：统一封装 Navigation 导航逻辑
 */
public class NavigationFragment extends Fragment {

    /**
     * 统一的导航方法
     *
     * @param destinationId 导航图中 action 的 ID
     * @param args 传递给目标页面的参数（可以为 null）
     */
    public final void navigate(int destinationId, Bundle args) {
        // 获取当前 Fragment 所在的导航控制器
        NavController controller = NavHostFragment.findNavController(this);

        // 当前目的地存在且包含该 action 时才进行跳转
        if (controller.getCurrentDestination() != null) {
            // Navigates only when the current destination declares this action, so destinationId
            // must be an action ID; otherwise the call does nothing.
            if (controller.getCurrentDestination().getAction(destinationId) != null) {
                // 带参数导航
                if (args != null) {
                    controller.navigate(destinationId, args);
                } else {
                    // 无参数导航
                    controller.navigate(destinationId, null);
                }
            }
        }
    }
}
