package app.game;

import com.fenritro.finddiff.bean.AppDatabase;

import java.util.ArrayList;
import java.util.List;

// Action that inserts a collection of MissionData records into the database.
// Both modes use the insertBlock DAO method.
public final class MissionInsertTask implements app.rx.Action {
    public final int mode;
    public final List missions;

    /**
     * The list is held by reference, not copied, so it should not change before run() inserts it.
     */
    public MissionInsertTask(int mode, ArrayList missions) {
        this.mode = mode;
        this.missions = missions;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppDatabase.getInstance().missionDataDAO().insertBlock(missions);
                break;
            default:
                AppDatabase.getInstance().missionDataDAO().insertBlock(missions);
                break;
        }
    }
}
