/*
 * Turns stored JSON array text back into typed lists, using a fresh Gson for each call.
 */
package com.fenritro.finddiff.bean;

import android.graphics.Rect;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reads back the list columns of MissionData, which are stored as the JSON Gson writes; SQL NULL
 * and the text null both give a null list.
 */
public final class MissionListConverter {

    public static List<Integer> jsonToIntegerList(String json) {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // Integer elements rather than its default number type.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    /**
     * Gson fills each Rect by reflection from its fields.
     */
    public static List<Rect> jsonToRectList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Rect>>() {}.getType());
    }

    public static List<String> jsonToStringList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
