/*
 * Supplies the Type that Gson needs to read a JSON array into List<Theme>.
 */
package app.game;

import com.fenritro.finddiff.bean.Theme;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<Theme> at runtime, so Gson builds Theme objects for stored
 * and downloaded themes.
 */
class ThemeListType extends TypeToken<List<Theme>> {
    public ThemeListType() {}
}
