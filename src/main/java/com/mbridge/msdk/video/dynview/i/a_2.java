package com.mbridge.msdk.video.dynview.i;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.mbridge.msdk.MBridgeConstans;
import com.garrilia.story.android.StringDecoder;

/**
 * Blurs bitmaps, falling back to a plain colored bitmap
 */
public class a_2 {

    private static volatile a_2 a_4;

    private static Bitmap a(int ts) {
        Bitmap bw = null;
        try {
            bw = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_4444);
            if (ts == 1) {
                bw.eraseColor(Color.parseColor(StringDecoder.decode("")));
            } else {
                bw.eraseColor(Color.parseColor(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return bw;
    }

    /**
     * @return shared instance
     */
    public static a_2 a() {
        if (a_4 == null) {
            synchronized (a_2.class) {
                if (a_4 == null) {
                    a_4 = new a_2();
                }
            }
        }
        return a_4;
    }

    /**
     * @param vw 原始bitmap
     * @param ts Type
     * @return Bitmap
     */
    public final Bitmap a(Bitmap vw, int ts) {
        Bitmap t = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                t = Bitmap.createBitmap(vw.getWidth(), vw.getHeight(), Bitmap.Config.ARGB_8888);
                RenderScript rs = RenderScript.create(com.mbridge.msdk.foundation.controller.a.e().g());
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation allIn = Allocation.createFromBitmap(rs, vw);
                Allocation allOut = Allocation.createFromBitmap(rs, t);
                blurScript.setRadius(18f);
                blurScript.setInput(allIn);
                blurScript.forEach(allOut);
                allOut.copyTo(t);
                rs.destroy();
            } else {
                t = a(ts);
            }
        } catch (Throwable localThrowable) {
            t = null;
        }
        return t;
    }
}
