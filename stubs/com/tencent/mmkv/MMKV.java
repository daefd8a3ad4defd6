// Stand-in for com.tencent:mmkv (served, but its native library can't load on a desktop JVM):
// only the members this app calls (MainActivity's logout), kept in memory.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value store; defaultMMKV() is the one shared instance.
 */
public class MMKV {

    private static final MMKV DEFAULT = new MMKV();
    private final Map<String, Object> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }
}
