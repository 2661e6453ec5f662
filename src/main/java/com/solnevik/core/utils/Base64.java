/*
 * Decodes Base64 text with Android's default flags into raw bytes.
 */
package com.solnevik.core.utils;

public class Base64 {
    /**
     * 解码服务器下发的 Base64 字符串
     */
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
