package scene;

import androidx.transition.Scene;

/** Stand-in for the scene step of TransitionManager: the scene a root showed is exited before a new change. */
public final class SceneSupport {
    private SceneSupport() {
    }

    public static void handleTag(Object currentScene) {
        if (currentScene instanceof Scene) {
            ((Scene) currentScene).exit();
        }
    }
}
