/*
 * String-keyed bag of arbitrary values passed with every SDK call; the copy constructor builds a
 * separate map, so later puts on the copy leave the source unchanged.
 */
package cn.uc.gamesdk.param;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK调用参数
 */
public class SDKParams {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public SDKParams() {
    }

    /**
     * 副本，source 为空时得到空参数
     */
    public SDKParams(SDKParams source) {
        if (source != null) {
            values.putAll(source.values);
        }
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * 取参数，没有时返回 defaultValue
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        // Checks containsKey, so a key stored with null returns null rather than defaultValue; the
        // cast is unchecked and fails only where the caller uses the result.
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }
}
