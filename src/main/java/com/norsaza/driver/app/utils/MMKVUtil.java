/*
 * Wraps MMKV key-value stores, keeping one cached wrapper per file name. init must run first,
 * since MMKV stores can be opened only after MMKV.initialize. getInstance returns the cached
 * wrapper for a name or opens a new one. Typed put and get calls then encode into and decode from
 * that store, and importFromSharedPreferences copies the SharedPreferences file with the same ID
 * into it.
 */
package com.norsaza.driver.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class MMKVUtil {
    /**
     * Maps a file name to its wrapper; once a name is cached, every later getInstance call for it
     * returns the same object.
     */
    private static final HashMap<String, MMKVUtil> mmkvUtilHashMap = new HashMap<>();

    private MMKV mv;

    private MMKVUtil(String id) {
        mv = MMKV.mmkvWithID(id);
    }

    private MMKVUtil(String mmapID, int mode) {
        mv = MMKV.mmkvWithID(mmapID, mode);
    }

    /**
     * Must be called before any getInstance call.
     */
    public static void init(final Application application){
        MMKV.initialize(application);
    }

    /**
     * 获取MMKV对象
     */
    public static MMKVUtil getInstance() {
        // Uses the default file name "mmkvUtil" with mode 1.
        return getInstance("", 1);
    }

    /**
     * 获取MMKV对象
     *
     * @param fileName ：文件名称
     */
    public static MMKVUtil getInstance(String fileName) {
        return getInstance(fileName, 1);
    }

    /**
     * 获取MMKV对象
     *
     * @param fileName ：文件名称
     * @param mode     MMKV模式
     */
    public static synchronized MMKVUtil getInstance(String fileName, int mode) {
        //判断name为空，则取默认名称
        if (TextUtils.isEmpty(fileName)) {
            // An empty or null name falls back to "mmkvUtil", so getInstance() and getInstance("")
            // share one store.
            fileName = "mmkvUtil";
        }
        //判断map里是否存在 有则直接拿 无则新建
        MMKVUtil mmkvUtil = mmkvUtilHashMap.get(fileName);
        if (mmkvUtil == null) {
            synchronized (MMKVUtil.class) {
                mmkvUtil = mmkvUtilHashMap.get(fileName);
                if (mmkvUtil == null) {
                    // The mode counts only on the first call for a name; later calls with another
                    // mode get the wrapper that is already cached.
                    mmkvUtil = new MMKVUtil(fileName, mode);
                    mmkvUtilHashMap.put(fileName, mmkvUtil);
                }
            }
        }
        return mmkvUtil;
    }

    public void put(@NonNull String key, Object value) {
        // A null value is ignored and does not clear the key; remove is the way to delete one.
        if (value == null) {
            return;
        }

        if (value instanceof String) {
            mv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mv.encode(key, (Integer) value);
        } else if (value instanceof Float) {
            mv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mv.encode(key, (Double) value);
        } else if (value instanceof Boolean) {
            mv.encode(key, (Boolean) value);
        } else {
            // Any other type is stored as its toString text, which can be read back only through
            // getString.
            mv.encode(key, value.toString());
        }
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return mv.decodeString(key, defaultValue);
    }

    public void putSets(String key, Set<String> value) {
        mv.encode(key, value);
    }

    public Set<String> getStringSet(@NonNull String key) {
        // The default is an immutable empty set, so callers must not add to the result when the
        // key is missing.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        return mv.decodeStringSet(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return mv.decodeInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, 0);

    }

    public long getLong(@NonNull String key, long defaultValue) {
        return mv.decodeLong(key, defaultValue);

    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, 0);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return mv.decodeFloat(key, defaultValue);

    }

    public double getDouble(@NonNull String key) {
        return getDouble(key, 0);
    }

    public double getDouble(@NonNull String key, double defaultValue) {
        return mv.decodeDouble(key, defaultValue);
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return mv.decodeBool(key, defaultValue);
    }

    public void importFromSharedPreferences(){
        //导入原本的SharedPreferences内容，确保不会丢数据
        SharedPreferences oldMan = Utils.getApp().getSharedPreferences(mv.mmapID(), Context.MODE_PRIVATE);
        mv.importFromSharedPreferences(oldMan);
    }

    public void remove(@NonNull String key) {
        mv.removeValueForKey(key);
    }

    public void clear(){
        mv.clearAll();
    }
}
