/*
 * Refreshes stored main missions from the bundled home.txt asset. The JSON list is parsed into
 * MissionData, and each normal entry whose index already has a stored main row is merged into that
 * row and written back. Entries with no stored row are skipped, not inserted. MissionLoadConsumer
 * runs this on the io scheduler when the saved homeVersion is below 4.
 */
package app.mission;

import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.MissionData;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public final class HomeDataImporter implements Runnable {

    public final MissionViewModel viewModel;

    public HomeDataImporter(MissionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        try {
            InputStream in = MainApplication.appContext.getAssets().open("home.txt");
            int length = in.available();
            byte[] bytes = new byte[length];
            in.read(bytes);
            in.close();
            String json = new String(bytes, "utf-8");
            // 加载本地
            Gson gson = new Gson();
            Type type = new MissionListTypeToken().getType();
            List<MissionData> datas = gson.fromJson(json, type);
            for (int i = 0; i < datas.size(); i++) {
                MissionData data = datas.get(i);
                if (data.isNormal()) {
                    // Looks up the stored main mission with the same index; a null result means
                    // there is nothing to merge.
                    MissionData oldData = AppDatabase.getInstance().missionDataDAO().getMainMissionDataByIndexBlock(data.index);
                    if (oldData != null) {
                        MissionData.updateOldHomeFromNew(oldData, data);
                        AppDatabase.getInstance().missionDataDAO().updateBlock(oldData);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset or malformed JSON, stops the loop and is only
            // logged.
            e.printStackTrace();
        }
    }

}
