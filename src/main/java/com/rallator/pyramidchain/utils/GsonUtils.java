/*
 * Converts JSON text to objects and objects to JSON through one shared Gson; the encrypted variant
 * only adds a decryption step in front of the same parse.
 */
package com.rallator.pyramidchain.utils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.ContentData;

public class GsonUtils {
    private static Gson GsonUtilsGson=new Gson();
    /**
     * 把json字符串转换为指定类型的对象
     */
    public static <T>T josnToModule(String jsonString, Class<T> cls){
        // Gson returns null for a null input string and throws JsonSyntaxException on malformed
        // JSON.
        T list=GsonUtilsGson.fromJson(jsonString, cls);
        return list;
    }

    /**
     * 先用 SM4 解密（ContentData.sm4JieMi），再把明文 json 转换为指定类型的对象；解密失败时返回 null
     */
    public static <T>T josnToModuleSm4(String encrypted, Class<T> cls){
        return josnToModule(ContentData.sm4JieMi(encrypted), cls);
    }

    /**
     * @param cls   要转换成json字符串的对象
     */
    public static <T>String ModuleTojosn(T cls){
        return GsonUtilsGson.toJson(cls);
    }
}
