/*
 * Serialises a Map to a JSON string with a fresh Gson instance.
 */
package com.rallator.pyramidchain.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Gson与Json互转工具类
 */

public class GsonTransition{

    /**
     * 把Map转成Json
     * @param object
     * @return
     */
    public static String setJson(Map object){


        Gson gson = new Gson();
        String gsonString = gson.toJson(object);
        return gsonString;
    }
}
