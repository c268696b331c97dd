/*
 * XORs every char of a string with an integer; applying it twice with the same value gives back
 * the original text.
 */
package renvolix;

import android.text.TextUtils;

/**
 description:用某个整型值异或某个字符串的每个字符
 */
public class XorCipher {

    /**
     * 使用异或方式处理字符串
     *
     * @param str 要处理的字符串
     * @param hash 处理需要的整型值
     * @return 处理后的字符串，str为空时返回空字符串
     */
    public static String xorString(String str, int hash) {

        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The cast keeps only the low 16 bits, so hash 0x10041 acts like 0x41: 'a' (0x61)
            // becomes 0x20, a space.
            chars[i] = (char) (chars[i] ^ hash);
        }

        return new String(chars);
    }
}
