/*
 * Converts between single digits and Chinese text through small lookup maps that are rebuilt on
 * every call.
 */
package com.ixvomex.dianxiaogua.util;

import java.util.HashMap;

public class ChineseNumberUtils {

    public static String tagName = "TextUtils";

    /**
     * 数字转中文，例如 0转换为 “零”，1转换为“周一”
     *
     * @param number 需要转换的数字 （0-9）
     * @return 中文表示的汉字
     */
    public static String numberToChinese(int number) {
        // 1 to 7 give weekday names and 0, 8 and 9 give plain numerals. Any other number returns
        // null.
        HashMap<Integer, String> numberMap = new HashMap<>();
        numberMap.put(0, "零");
        numberMap.put(1, "周一");
        numberMap.put(2, "周二");
        numberMap.put(3, "周三");
        numberMap.put(4, "周四");
        numberMap.put(5, "周五");
        numberMap.put(6, "周六");
        numberMap.put(7, "周日");
        numberMap.put(8, "八");
        numberMap.put(9, "九");
        return numberMap.get(number);
    }

    /**
     * 中文转数字，例如 “零”转换为 0，“一”转换为 1
     *
     * @param chinese 需要转换的中文数字
     * @return 数字表示
     */
    public static int chineseToNumber(String chinese) {
        // The numeral for seven and 日 both map to 7, so the last character of 周日 converts to 7. An
        // unknown string makes get return null, and intValue then throws NullPointerException.
        HashMap<String, Integer> chineseMap = new HashMap<>();
        chineseMap.put("零", 0);
        chineseMap.put("一", 1);
        chineseMap.put("二", 2);
        chineseMap.put("三", 3);
        chineseMap.put("四", 4);
        chineseMap.put("五", 5);
        chineseMap.put("六", 6);
        chineseMap.put("七", 7);
        chineseMap.put("八", 8);
        chineseMap.put("九", 9);
        chineseMap.put("日", 7);
        return chineseMap.get(chinese).intValue();
    }

}
