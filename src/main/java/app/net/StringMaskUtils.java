/*
 * Masks text for log output. Every second matching character, counted among digits, letters and
 * CJK characters, becomes an asterisk, and other symbols are copied as they are. concatMasked and
 * maskIfNeeded wrap maskOddChars and return an empty string for null or empty input.
 */
package app.net;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 日志打印字符串隐写工具类
 */
public class StringMaskUtils {

    /**
     * The pattern is tested against one character at a time, so it acts as a class test for
     * digits, ASCII letters and CJK ideographs in U+4E00–U+9FA5.
     */
    public static final Pattern MASK_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\\u4e00-\\u9fa5]*");

    /**
     * 对字符串奇数位字符进行掩码处理
     *
     * @param originalString 需要处理的原始字符串
     * @return 处理后的字符串，奇数位字符被替换为"*"
     */
    public static String maskOddChars(String originalString) {
        // Null or empty input is returned unchanged, so null stays null here.
        if (TextUtils.isEmpty(originalString)) {

            return originalString;
        }
        int length = originalString.length();
        // A one-character string always becomes "*", even when that character is a symbol the loop
        // would keep.
        if (1 == length) {

            return String.valueOf('*');
        }
        StringBuilder builder = new StringBuilder(length);
        // The counter advances only on matching characters, and even counts are masked. For
        // example, "ab-cd" gives a(1) b(2→*) -(kept, not counted) c(3) d(4→*), which is "a*-c*".
        int charLoopIndex = 1;
        for (int i = 0; i < length; i++) {
            char ch = originalString.charAt(i);
            //剔除特殊符号的情况
            if (MASK_PATTERN.matcher(String.valueOf(ch)).matches()) {

                // 如果是奇数位置，则将当前字符替换为*
                if (charLoopIndex % 2 == 0) {
                    ch = '*';

                }
                charLoopIndex++;
            }
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * 拼接两个字符串，并将后面字符串的奇数位字符进行掩码处理
     *
     * @param appendStr  左边不进行掩码的字符串
     * @param maskingStr 右边进行掩码的字符串
     * @return 拼接后的字符串
     */
    public static String concatMasked(String appendStr, String maskingStr) {
        // Empty parts are skipped, so two empty inputs give "". For example, ("id=", "1234") gives
        // "id=1*3*", with only the second part masked.
        StringBuilder builder = new StringBuilder(512);
        if (!TextUtils.isEmpty(appendStr)) {
            builder.append(appendStr);
        }
        if (!TextUtils.isEmpty(maskingStr)) {
            builder.append(maskOddChars(maskingStr));
        }
        return builder.toString();
    }


    /**
     * 如果字符串不为空，则根据参数选择是否进行掩码处理
     *
     * @param originalString 需要处理的原始字符串
     * @param masking        如果为true，则进行掩码处理；否则不进行处理
     * @return 处理后的字符串
     */
    public static String maskIfNeeded(String originalString, boolean masking) {

        // Unlike maskOddChars, null or empty input yields "" rather than being returned as is.
        StringBuilder builder = new StringBuilder(512);
        if (!TextUtils.isEmpty(originalString)) {
            if (masking) {
                builder.append(maskOddChars(originalString));
            } else {
                builder.append(originalString);
            }
        }
        return builder.toString();
    }


    // 结果未被使用
    public static void logMasked(String userName, String data) {
        if (TextUtils.isEmpty(data)) {

            return;
        }

       maskIfNeeded(data, false);
    }

    // 结果未被使用
    public static void logMaskedValue(String responseInfoUrl, String responseInfoData) {
        if (TextUtils.isEmpty(responseInfoData)) {

            return;
        }

        maskIfNeeded(responseInfoData, false);
    }

    // 结果未被使用
    public static void logMaskedPair(String data, String responseInfoUrl, String responseInfoData) {
        if (TextUtils.isEmpty(responseInfoUrl) && TextUtils.isEmpty(responseInfoData)) {

            return;
        }

        concatMasked(responseInfoUrl, responseInfoData);
    }

}
