/*
 * Reads and writes the app's check results in one private SharedPreferences file. put picks the
 * typed setter from the value's runtime class, and getAll returns every stored key. Integers stay
 * Integers, so callers compare them with boxed ints.
 */
package com.dc.finallyelephat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 检测结果的本地存储，全部保存在同一个 SharedPreferences 文件中
 */
public class SPUtils {
    //保存在手机里面的文件名
    public static final String FILE_NAME = "share_data";

    private SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 按值的类型保存数据；其他类型按字符串保存
     */
    public static void put(Context context, String key, Object object) {
        // Each call opens its own editor, so every put is a separate write.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Covers any other type and null as well. A null value is stored as the text "null",
            // because String.valueOf of a null Object returns it.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getAll right after put already sees the value.
        editor.apply();
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getAll();
    }
}
