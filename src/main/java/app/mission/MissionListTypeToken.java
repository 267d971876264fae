/*
 * Supplies Gson with the full List<MissionData> type, which a class literal cannot express.
 */
package app.mission;

import com.fenritro.finddiff.bean.MissionData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MissionListTypeToken extends TypeToken<List<MissionData>> {
    public MissionListTypeToken() {}
}
