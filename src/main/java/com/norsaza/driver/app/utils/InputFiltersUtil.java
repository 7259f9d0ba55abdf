/*
 * Ready-made InputFilters. Two of them drop a single inserted space or a single line feed, and the
 * third removes every character outside U+4E00 to U+9FA5. It always returns the filtered text, so
 * that text replaces the typed input.
 */
package com.norsaza.driver.app.utils;

import android.text.InputFilter;

import java.util.regex.Pattern;

public class InputFiltersUtil {

    /**
     * 禁止输入空格
     */
    public static InputFilter SPACE_AVOID = (source, start, end, dest, dstart, dend) -> {
        // Only an insertion that is exactly one space is dropped; returning null keeps the input
        // unchanged.
        if (source.toString().equals(" ")) {
            return "";
        }
        return null;
    };

    /**
     * 禁止输入换行
     */
    public static InputFilter LINE_FEED_AVOID = (source, start, end, dest, dstart, dend) -> {
        if (source.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    };

    /**
     * 不是中文就过滤掉了
     */
    public static InputFilter CHINESE_AVOID = (source, start, end, dest, dstart, dend) -> Pattern.compile("[^\\u4E00-\\u9FA5]").matcher(source.toString()).replaceAll("").trim();
}
