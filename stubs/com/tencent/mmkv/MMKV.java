/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv), written from this app's calls. MMKV's native
 * memory-mapped store does not load on the JVM; this one keeps each store in the app's SPUtils
 * store of the same name (its SharedPreferences file), so the app's two stores are one and read
 * what the other wrote (importFromSharedPreferences of that file then finds its own entries).
 * Doubles are kept as the long bits of the value. A value read with a type other than the one it
 * was written with gives the default instead of failing.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static Context context;

    private final String mmapID;
    private final SPUtils store;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
        this.store = SPUtils.getInstance(mmapID, Context.MODE_PRIVATE);
    }

    /** Must run before mmkvWithID; returns the store's root directory. */
    public static synchronized String initialize(Context context) {
        Context application = context.getApplicationContext();
        MMKV.context = application != null ? application : context;
        return new File(MMKV.context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /** The mode does not change how the store is kept in this stand-in. */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public String mmapID() {
        return mmapID;
    }

    public boolean encode(String key, String value) {
        store.put(key, value, true);
        return true;
    }

    public boolean encode(String key, int value) {
        store.put(key, value, true);
        return true;
    }

    public boolean encode(String key, long value) {
        store.put(key, value, true);
        return true;
    }

    public boolean encode(String key, float value) {
        store.put(key, value, true);
        return true;
    }

    public boolean encode(String key, double value) {
        store.put(key, Double.doubleToRawLongBits(value), true);
        return true;
    }

    public boolean encode(String key, boolean value) {
        store.put(key, value, true);
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        store.put(key, value, true);
        return true;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Long ? Double.longBitsToDouble((Long) value) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Copies every entry of the given SharedPreferences into this store; returns how many. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences source) {
        Map<String, ?> entries = source.getAll();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                encode(key, (String) value);
            } else if (value instanceof Integer) {
                encode(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                encode(key, (long) (Long) value);
            } else if (value instanceof Float) {
                encode(key, (float) (Float) value);
            } else if (value instanceof Boolean) {
                encode(key, (boolean) (Boolean) value);
            } else if (value instanceof Set) {
                encode(key, (Set<String>) value);
            }
        }
        return entries.size();
    }

    public void removeValueForKey(String key) {
        store.remove(key, true);
    }

    public void clearAll() {
        store.clear(true);
    }
}
