package com.google.zxingstr.common;

/**
 * 常量列表
 */
public class Constants {
    /**
     * 是否是弱光模式
     */
    public static boolean isWeakLight = false;
}
