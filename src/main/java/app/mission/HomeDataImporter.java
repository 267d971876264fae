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
            InputStream open = MainApplication.appContext.getAssets().open("home.txt");
            int length = open.available();
            byte[] bArr = new byte[length];
            open.read(bArr);
            open.close();
            String jSONString = new String(bArr, "utf-8");
            // 加载本地
            Gson gson = new Gson();
            Type type = new MissionListTypeToken().getType();
            List<MissionData> datas = gson.fromJson(jSONString, type);
            for (int i = 0; i < datas.size(); i++) {
                MissionData data = datas.get(i);
                if (data.isNormal()) {
                    MissionData oldData = AppDatabase.getInstance().missionDataDAO().getMainMissionDataByIndexBlock(data.index);
                    if (oldData != null) {
                        MissionData.updateOldHomeFromNew(oldData, data);
                        AppDatabase.getInstance().missionDataDAO().updateBlock(oldData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
