/*
 * Helpers for multi-line strings. indentLines feeds a LineSequence and a four-space StoryDaoQuery
 * into FileTreeWalk and joins the resulting sequence with "\n". trimIndent and trimMargin split
 * the text into lines with StringUtils.splitLines. They drop the first and last line only when
 * blank, strip a common indent or a "|" margin from the other lines, and join the kept lines
 * through ListUtils.joinTo.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TextIndents extends BaseSettings2 {
    public static String indentLines(String s) {
        LineSequence lineSequence = new LineSequence(s, 4);
        StoryDaoQuery storyDaoQuery = new StoryDaoQuery("    ", 2);
        return SequencesKt.joinToString(new FileTreeWalk(lineSequence, storyDaoQuery), "\n");
    }

    /**
     * Removes as many leading chars as the smallest indent among the non-blank lines, so only the
     * common indent is cut from every line.
     */
    public static String trimIndent(String str) {
        int length;
        List listSplitLines = StringUtils.splitLines(str);
        List<String> list = (List<String>) listSplitLines;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (!StringUtils.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        // For each non-blank line, the indent is the index of its first non-blank character; the
        // full-length fallback is never reached for a non-blank line.
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object obj2 : arrayList) {
            String str2 = (String) obj2;
            int length2 = str2.length();
            int i = 0;
            while (true) {
                if (i >= length2) {
                    i = -1;
                    break;
                } else {
                    if (!AdUtils.isBlankChar(str2.charAt(i))) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            arrayList2.add(Integer.valueOf(i == -1 ? str2.length() : i));
        }
        Integer numValueOf = 0;
        // With no non-blank lines, min is null and the indent stays 0, so lines are kept as they
        // are.
        Integer num = arrayList2.isEmpty() ? null : Collections.min((List<Integer>) arrayList2);
        if (num != null) {
            numValueOf = num;
        }
        int length3 = str.length();
        list.size();
        int size = list.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        int next2 = 0;
        for (Object obj3 : list) {
            int i2 = next2 + 1;
            String strSubstring = null;
            if (next2 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) obj3;
            // Blank lines in the middle are kept; only a blank first or last line is dropped. For
            // example, "\n    a\n      b\n" gives indent 4 and the lines "a" and "  b".
            if ((next2 != 0 && next2 != size) || !StringUtils.isBlank(str3)) {
                str3.getClass();
                if (numValueOf < 0) {
                    ThrowHelper3.throwIllegalArgumentValue(CacheKeys2.format(numValueOf, "Requested character count ", " is less than zero."));
                    return null;
                }
                // A line shorter than the indent, such as a short blank middle line, becomes empty
                // instead of causing an exception.
                if (numValueOf <= str3.length()) {
                    length = numValueOf;
                } else {
                    length = str3.length();
                }
                strSubstring = str3.substring(length);
            }
            if (strSubstring != null) {
                arrayList3.add(strSubstring);
            }
            next2 = i2;
        }
        // The input length is a capacity hint, because the result can only be shorter.
        StringBuilder sb = new StringBuilder(length3);
        ListUtils.joinTo(arrayList3, sb);
        return sb.toString();
    }

    public static String trimMargin(String str) {
        if (StringUtils.isBlank("|")) {
            logger2.warn("marginPrefix must be non-blank string.");
            return null;
        }
        List listSplitLines = StringUtils.splitLines(str);
        int length = str.length();
        listSplitLines.size();
        int size = listSplitLines.size() - 1;
        ArrayList arrayList = new ArrayList();
        int next = 0;
        for (Object obj : listSplitLines) {
            int i = next + 1;
            String strSubstring = null;
            if (next < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            String str2 = (String) obj;
            // The same rule as trimIndent: a blank first or last line is dropped and every other
            // line is processed.
            if ((next != 0 && next != size) || !StringUtils.isBlank(str2)) {
                int length2 = str2.length();
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        i2 = -1;
                        break;
                    }
                    // Finds the first non-blank character; i2 stays -1 for an all-blank line,
                    // which is then kept unchanged.
                    if (!AdUtils.isBlankChar(str2.charAt(i2))) {
                        break;
                    }
                    i2++;
                }
                // The margin counts only when "|" is the first non-blank character. Everything up
                // to and including it is cut, so "   |abc" becomes "abc".
                if (i2 != -1 && StringUtils2.startsWithAt(str2, "|", i2, false)) {
                    strSubstring = str2.substring("|".length() + i2);
                }
                // A line without a margin is kept in full, including its leading spaces.
                if (strSubstring == null) {
                    strSubstring = str2;
                }
            }
            if (strSubstring != null) {
                arrayList.add(strSubstring);
            }
            next = i;
        }
        StringBuilder sb = new StringBuilder(length);
        ListUtils.joinTo(arrayList, sb);
        return sb.toString();
    }
}
