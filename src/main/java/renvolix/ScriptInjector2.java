package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ScriptInjector2 {
    private static final Pattern bodyPattern = Pattern
            .compile(StringDecoder.decode(""), 2);
    private static final Pattern fallbackPattern = Pattern
            .compile(StringDecoder.decode(""), 2);
    private static final Pattern headPattern = Pattern
            .compile(StringDecoder.decode(""), 2);
    private static final Pattern altHeadPattern = Pattern
            .compile(StringDecoder.decode(""), 2);
    private static final Pattern altTailPattern = Pattern
            .compile(StringDecoder.decode(""),
                    2);
    private static final Pattern altBodyPattern = Pattern
            .compile(StringDecoder.decode(""), 2);
    private static final Pattern tailPattern = Pattern
            .compile(StringDecoder.decode(""), 2);

    static String inject(String omSDKscriptContent, String html) {
        String insert = StringDecoder.decode("") + omSDKscriptContent + StringDecoder.decode("");
        return applyPatterns(html, insert);
    }


    static String applyPatterns(String html, String openMeasureScript) {
        StringChecks.validate(html, StringDecoder.decode(""));
        int[][] excludedRanges = findExcludedRanges(html);
        int maxLength = html.length() + openMeasureScript.length() + 16;
        StringBuilder result = new StringBuilder(maxLength);
        if (insertWithGroup(html, result, bodyPattern, openMeasureScript, excludedRanges)) {
            return result.toString();
        }
        if (insertAfterMatch(html, result, headPattern, openMeasureScript, excludedRanges)) {
            return result.toString();
        }
        if (insertWithGroup(html, result, altHeadPattern, openMeasureScript, excludedRanges)) {
            return result.toString();
        }
        if (insertAfterMatch(html, result, tailPattern, openMeasureScript, excludedRanges)) {
            return result.toString();
        }
        if (insertWithGroup(html, result, altBodyPattern, openMeasureScript, excludedRanges)) {
            return result.toString();
        }
        if (insertAfterMatch(html, result, altTailPattern, openMeasureScript, excludedRanges)) {
            return result.toString();
        }
        if (insertAfterMatch(html, result, fallbackPattern, openMeasureScript, excludedRanges)) {
            return result.toString();
        }
        return openMeasureScript + html;
    }

    // Collects the ranges between the start and end markers; matches inside them are skipped
    private static int[][] findExcludedRanges(String html) {
        int len = html.length();
        ArrayList<int[]> out = new ArrayList<>();
        int pos = 0;
        while (pos < len) {
            int start = html.indexOf(StringDecoder.decode(""), pos);
            if (start >= 0) {
                int end = html.indexOf(StringDecoder.decode(""), start);
                if (end >= 0) {
                    out.add(new int[]{start, end});
                    pos = end + StringDecoder.decode("").length();
                } else {
                    out.add(new int[]{start, len});
                    pos = len;
                }
            } else {
                pos = len;
            }
        }
        return (int[][]) out.toArray((int[][]) Array.newInstance(int.class, new int[]{0, 2}));
    }

    private static boolean inRange(int index, int[][] ranges) {
        if (ranges == null) {
            return false;
        }
        for (int[] range : ranges) {
            if (index >= range[0] && index <= range[1]) {
                return true;
            }
        }
        return false;
    }

    private static boolean insertAfterMatch(String html, StringBuilder result, Pattern pattern, String openMeasureScript, int[][] excludedRanges) {
        Matcher matcher = pattern.matcher(html);
        int offset = 0;
        while (matcher.find(offset)) {
            int pos = matcher.start();
            offset = matcher.end();
            if (!inRange(pos, excludedRanges)) {
                result.append(html.substring(0, matcher.end()));
                result.append(openMeasureScript);
                result.append(html.substring(matcher.end()));
                return true;
            }
        }
        return false;
    }

    private static boolean insertWithGroup(String html, StringBuilder result, Pattern pattern, String openMeasureScript, int[][] excludedRanges) {
        Matcher matcher = pattern.matcher(html);
        int offset = 0;
        while (matcher.find(offset)) {
            int pos = matcher.start();
            offset = matcher.end();
            if (!inRange(pos, excludedRanges)) {
                result.append(html.substring(0, matcher.end() - 2));
                result.append(StringDecoder.decode(""));
                result.append(openMeasureScript);
                result.append(StringDecoder.decode(""));
                result.append(matcher.group(1));
                result.append(StringDecoder.decode(""));
                result.append(html.substring(matcher.end()));
                return true;
            }
        }
        return false;
    }
}
