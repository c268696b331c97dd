package renvolix;

import android.graphics.Color;

import com.meicam.sdk.NvsColor;
import com.garrilia.story.android.StringDecoder;

public class ColorUtils {
    public static String[] HEX_DIGITS = new String[]{
            StringDecoder.decode("QA=="),
            StringDecoder.decode("QQ=="),
            StringDecoder.decode("Qg=="),
            StringDecoder.decode("Qw=="),
            StringDecoder.decode("RA=="),
            StringDecoder.decode("RQ=="),
            StringDecoder.decode("Rg=="),
            StringDecoder.decode("Rw=="),
            StringDecoder.decode("SA=="),
            StringDecoder.decode("SQ=="),
            StringDecoder.decode("EQ=="),
            StringDecoder.decode("Eg=="),
            StringDecoder.decode("Ew=="),
            StringDecoder.decode("FA=="),
            StringDecoder.decode("FQ=="),
            StringDecoder.decode("Fg==")
    };

    public static NvsColor parseNvsColor(String nameOrHex) {
        if (nameOrHex == null || nameOrHex.isEmpty()) {
            return null;
        }

        NvsColor color = new NvsColor(1, 1, 1, 1);
        int pixel = Color.parseColor(nameOrHex);
        color.a = ((pixel & 0xFF000000) >>> 24) / 255f;
        color.r = ((pixel & 0x00FF0000) >> 16) / 255f;
        color.g = ((pixel & 0x0000FF00) >> 8) / 255f;
        color.b = (pixel & 0x000000FF) / 255f;
        return color;
    }

    public static NvsColor fromFloats(float[] values) {
        if (values != null && values.length == 4) {
            return new NvsColor(values[0], values[1], values[2], values[3]);
        }

        return null;
    }

    public static int[] toIntArray(NvsColor color) {
        int[] c = new int[]{255, 255, 255, 255};
        if (color == null) return c;

        int r = (int) (Math.floor(color.r * 255 + 0.5D));
        int g = (int) (Math.floor(color.g * 255 + 0.5D));
        int b = (int) (Math.floor(color.b * 255 + 0.5D));
        int a = (int) (Math.floor(color.a * 255 + 0.5D));
        c[0] = a;
        c[1] = r;
        c[2] = g;
        c[3] = b;
        for (int i = 0; i < 4; i++) {
            if (c[i] < 0) {
                c[i] = 0;
            } else if (c[i] > 255) {
                c[i] = 255;
            }
        }

        return c;
    }

    public static String toHexString(NvsColor color) {
        int[] c = toIntArray(color);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Uw=="));
        for (int value : c) {
            int h = value / 16;
            int l = value % 16;
            sb.append(HEX_DIGITS[h]);
            sb.append(HEX_DIGITS[l]);

        }

        return sb.toString();
    }

    public static float[] parseFloats(String nameOrHex) {
        if (nameOrHex == null || nameOrHex.isEmpty()) {
            return null;
        }

        int pixel = Color.parseColor(nameOrHex);
        float[] values = new float[4];
        values[0] = ((pixel & 0x00FF0000) >> 16) / 255f;
        values[1] = ((pixel & 0x0000FF00) >> 8) / 255f;
        values[2] = (pixel & 0x000000FF) / 255f;
        values[3] = ((pixel & 0xFF000000) >>> 24) / 255f;
        return values;
    }

    public static float[] toFloats(NvsColor color) {
        if (color == null) {
            return null;
        }

        return new float[]{color.r, color.g, color.b, color.a};
    }
}
