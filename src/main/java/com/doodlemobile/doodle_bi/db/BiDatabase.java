/*
 * Room database exposing BiMiscDao, with a static slot for a shared instance.
 */
package com.doodlemobile.doodle_bi.db;

import androidx.room.RoomDatabase;

import data.BiMiscDao;

public abstract class BiDatabase extends RoomDatabase {
    public static BiDatabase instance;
    public abstract BiMiscDao getDao();
}
