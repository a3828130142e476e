/*
 * Holds app-wide string constants as public static finals.
 */
package com.rallator.pyramidchain.utils.constant;

public class Constant {

    /**
     * 手势密码的标示
     */
    public static final String GESTURE_PASSWORD = "GesturePassword";
}
