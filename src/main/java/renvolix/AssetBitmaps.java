package renvolix;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public class AssetBitmaps {
    // Loads a deflate-compressed bitmap from the assets.
    public static Bitmap loadBitmap(Context context, String str, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();
        InputStream open = null;
        try {
            open = assets.open(StringDecoder.decode("") + str);
            bitmap = BitmapFactory.decodeStream(new InflaterInputStream(open), null, options);
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                open.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        return bitmap;
    }

    public static String xorString(String input, int key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

    public static final  String STRING_1 = StringDecoder.decode("");
    public static final  String STRING_2 = StringDecoder.decode("");
    public static final  String STRING_3 = StringDecoder.decode("");
    public static final  String STRING_4 = StringDecoder.decode("");
    public static final  String STRING_5 = StringDecoder.decode("");
    public static final  String STRING_6 = StringDecoder.decode("");
    public static final  String STRING_7 = StringDecoder.decode("");
    public static final  String STRING_8 = StringDecoder.decode("");
    public static final  String STRING_9 = StringDecoder.decode("");
    public static final  String STRING_10 = StringDecoder.decode("");
    public static final  String STRING_11 = StringDecoder.decode("");
    public static final  String STRING_12 = StringDecoder.decode("");
    public static final  String STRING_13 = StringDecoder.decode("");
    public static final  String STRING_14 = StringDecoder.decode("");
    public static final  String STRING_15 = StringDecoder.decode("");
    public static final  String STRING_16 = StringDecoder.decode("");

}
