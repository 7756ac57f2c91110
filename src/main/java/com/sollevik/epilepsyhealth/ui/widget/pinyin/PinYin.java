/*
 * Converts text to lowercase pinyin without tones, one character at a time, using pinyin4j and the
 * first reading of each character; characters with no reading are kept and lowercased. getPinYin1
 * differs only in always reading 重 as chong, for sorting place names.
 */
package com.sollevik.epilepsyhealth.ui.widget.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、无声调），非汉字原样保留（转小写）
 */
public class PinYin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // WITH_V writes a ü reading as v.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** 全拼，多音字取第一个读音 */
    public static String getPinYin(String input) {
        return convert(input, false);
    }

    /**
     * 城市列表排序分组用的拼音：同 getPinYin，但“重”按地名读音 chong（重庆），
     * 开头的 '#' 等非字母保留，使 '#北京' 归入 '#' 组
     */
    public static String getPinYin1(String input) {
        return convert(input, true);
    }

    private static String convert(String input, boolean placeName) {
        // null gives an empty string instead of throwing.
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : input.toCharArray()) {
            // pinyin4j reads 重 as zhong first; cities sort 重庆 under c.
            if (placeName && c == '重') {
                sb.append("chong");
                continue;
            }
            String[] py = null;
            try {
                // A character with no Chinese reading, such as a letter, digit or '#', gets null
                // here and takes the lowercase branch, so '#北京' gives '#beijing'.
                py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (py != null && py.length > 0) {
                sb.append(py[0]);
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
