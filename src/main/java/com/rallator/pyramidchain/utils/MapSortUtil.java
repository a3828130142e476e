package com.rallator.pyramidchain.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Orders request parameters by key (MapKeyComparator) so the signed JSON is stable. Raw types,
 * because callers pass both Map&lt;String, String&gt; and Map&lt;String, Object&gt;.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MapSortUtil {

    protected MapSortUtil() {
    }

    public static Map sortMapByKey(Map map) {
        if (map == null || map.isEmpty()) {
            return map;
        }
        Map sortMap = new TreeMap(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }
}
