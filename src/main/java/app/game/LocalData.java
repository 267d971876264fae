/*
 * Static store over the localData SharedPreferences: user progress as Gson JSON, plus default,
 * minimum and maximum dates saved as integers in the shared date key format. init must run before
 * any other call, because every method reads prefs. The calendar getters catch the resulting
 * exception and return null; the user data methods do not.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.UserData;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

public abstract class LocalData {
    public static Gson gson = new Gson();
    public static SharedPreferences prefs;

    public static Calendar getDefaultCalendar() {
        try {
            // Falls back to a built-in value when the key is absent; any parse failure returns
            // null, which callers such as getDayCalendar pass on.
            int defaultCalendar = prefs.getInt("defaultCalendar", 20220201);

            Date defaultDate = GameConstants.dateKeyFormat.parse(String.valueOf(defaultCalendar));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(defaultDate);

            return calendar;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Calendar getMaxCalendar() {
        try {
            int maxCalendar = prefs.getInt("maxCalendar", 0);

            // Zero or a negative value, including the absent default, means no bound and returns
            // null; getMinCalendar follows the same rule.
            if (maxCalendar > 0) {
                Date defaultDate = GameConstants.dateKeyFormat.parse(String.valueOf(maxCalendar));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(defaultDate);
                return calendar;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Calendar getMinCalendar() {
        try {
            int minCalendar = prefs.getInt("minCalendar", 0);
            if (minCalendar > 0) {
                Date defaultDate = GameConstants.dateKeyFormat.parse(String.valueOf(minCalendar));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(defaultDate);
                return calendar;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static UserData getUserData() {
        // Recreates the Gson instance if the field was cleared.
        if (gson == null) {
            gson = new Gson();
        }

        String userDataJson = prefs.getString("userData", "");

        // 为空时新建并保存
        if (userDataJson.length() > 0) {
            return gson.fromJson(userDataJson, UserData.class);
        } else {
            UserData userData = new UserData();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("userData", gson.toJson(userData));
            editor.commit();

            return userData;
        }
    }

    public static void init() {
        prefs = MainApplication.appContext.getSharedPreferences("localData", Context.MODE_PRIVATE);
    }

    public static void saveUserData(UserData userData) {
        // Overwrites the whole stored JSON and commits synchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userData", gson.toJson(userData));
        editor.commit();
    }
}
