package app.finddiff.ui;

import android.graphics.Rect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 供 Gson 解析 List<Rect> 使用的类型标记
 */
class RectListTypeToken extends TypeToken<List<Rect>> {
    /**
     * Subclassing keeps the List<Rect> type argument available to Gson at runtime.
     */
    public RectListTypeToken() {
    }
}
