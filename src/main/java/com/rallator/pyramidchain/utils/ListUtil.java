/*
 * Checks lists for emptiness.
 */
package com.rallator.pyramidchain.utils;

import java.util.List;

/**
 * 工具类
 */
public class ListUtil {
    /**
     * 判断List是否不为空
     */
    public static boolean isNotEmpty(List list){
        // Null and size-zero lists both count as empty.
        return list!=null&&list.size()>0;
    }
}
