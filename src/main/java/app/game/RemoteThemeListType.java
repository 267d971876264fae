package app.game;

import com.fenritro.finddiff.bean.Theme;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The same captured List<Theme> type, used to parse the theme JSON passed to importThemes.
 */
class RemoteThemeListType extends TypeToken<List<Theme>> {
    public RemoteThemeListType() {}
}
