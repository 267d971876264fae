package com.doodlemobile.doodle_bi.db;

import androidx.room.n_2;

import data.BiMiscDao;

/**
 * Room database for the BiMisc table; instance is a static holder for one shared object.
 */
public abstract class BiDatabase extends n_2 {
    public static BiDatabase instance;
    public abstract BiMiscDao getDao();
}
