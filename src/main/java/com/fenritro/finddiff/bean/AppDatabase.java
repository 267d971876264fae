/*
 * Holds the app's Room database: create builds it over the file "finddiff.db", and getInstance
 * hands it out.
 */
package com.fenritro.finddiff.bean;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase sInstance;

    public static void create(Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                context, AppDatabase.class, "finddiff.db");
        AppDatabase database = builder.build();
        sInstance = database;
    }

    /**
     * Returns null before create is called; a second create replaces the stored instance.
     */
    public static AppDatabase getInstance() {
        return sInstance;
    }

    public abstract MissionDataDAO missionDataDAO();

}
