/*
 * Decodes run-length coded pixel lines onto an Android Canvas, and also acts as the callback for a
 * template download. The static half stands alone. drawPixels reads 8-bit codes from a byte array
 * and, for each one, either loads a map table or decodes one line of 2-, 4- or 8-bit pixels,
 * drawing each run as a one-pixel-high rectangle in a colour from the caller's palette. The
 * callback half forwards progress and errors to coroutines launched on the TemplateDownloader held
 * in listeners. On completion it clears a per-story MMKV entry and hands the other fields to
 * finishDownload.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableBitArray;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Story;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.util.Supplier;

/**
 * The same Object fields are cast to different types by different methods: TemplateDownloader in
 * onProgress. Each instance must be built with the field types its methods expect, or those casts
 * throw ClassCastException.
 */
public final class TemplateConfigUpdater implements TaskCallback, DownloadCallback2 {

    /**
     * Read back as follows: listeners as a TemplateDownloader, connection, fileInfo and
     * fallbackInfo as ObjectHolder, configManager as a Story, scheduler as a String and random as
     * a Context.
     */
    public Object listeners;
    public Object connection;
    public Object configManager;
    public Object fileInfo;
    public Object fallbackInfo;
    public Object scheduler;
    public Object random;

    public TemplateConfigUpdater(
        Object listeners, Object connection, Object configManager,
        Object fileInfo, Object fallbackInfo,
        Object scheduler, Object random) {

        super();
        this.listeners = listeners;
        this.connection = connection;
        this.configManager = configManager;
        this.fileInfo = fileInfo;
        this.fallbackInfo = fallbackInfo;
        this.scheduler = scheduler;
        this.random = random;
    }
    /**
     * These are the default map tables drawPixels uses when the data has loaded none: shades2 and
     * shades4 for 2-bit pixel codes under bppHint 2 and 3, and shades16 for 4-bit codes under
     * bppHint 3.
     */
    public static final byte[] shades2;
    public static final byte[] shades4;
    public static final byte[] shades16;

    static {
        shades2 = new byte[]{0, 7, 8, 15};
        shades4 = new byte[]{0, 119, -120, -1};
        shades16 = new byte[]{0, 17, 34, 51, 68, 85, 102, 119, -120, -103, -86, -69, -52, -35, -18, -1};
    }

    /**
     * Reads n values of nBits each, advancing buffer by n * nBits bits, and keeps the low 8 bits
     * of each; readBytes(4, 4, buf) consumes 16 bits and yields four values in 0..15.
     */
    public static byte[] readBytes(int n, int nBits, ParsableBitArray buffer) {
        byte[] shades = new byte[n];
        for (int i = 0; i < n; ++i) {
            shades[i] = (byte) buffer.readBits(nBits);
        }
        return shades;
    }

    /**
     * Index 0 is fully transparent zero. Indices 1 to 7 are opaque, with bits 0, 1 and 2 turning
     * red, green and blue fully on, and 8 to 15 do the same at 127. For example, 12 has only bit 2
     * set and becomes argb(255, 0, 0, 127) = 0xFF00007F, while 8 sets no colour bit and is opaque
     * black.
     */
    public static int[] buildPalette16() {
        int[] palette16 = new int[16];
        palette16[0] = 0;
        for (int i = 1; i < 16; ++i) {
            if (i < 8) {
                int r = (((i & 1) != 0) ? 255 : 0);
                int g = (((i & 2) != 0) ? 255 : 0);
                int b = (((i & 4) != 0) ? 255 : 0);
                palette16[i] = argb(255, r, g, b);
            }
            else {
                int r = (((i & 1) != 0) ? 127 : 0);
                int g = (((i & 2) != 0) ? 127 : 0);
                int b = (((i & 4) != 0) ? 127 : 0);
                palette16[i] = argb(255, r, g, b);
            }
        }
        return palette16;
    }

    /**
     * Indices below 8, including 0 because the loop starts there, get alpha 63 with bits 0 to 2
     * switching red, green and blue fully on. Every higher index goes to one of four formulas
     * chosen by bits 3 and 7.
     */
    public static int[] buildPalette256() {
        int[] palette256 = new int[256];
        palette256[0] = 0;
        for (int i = 0; i < 256; ++i) {
            if (i < 8) {
                int a = 63;
                int r = (((i & 1) != 0) ? 255 : 0);
                int g = (((i & 2) != 0) ? 255 : 0);
                int b = (((i & 4) != 0) ? 255 : 0);
                palette256[i] = argb(a, r, g, b);
            }
            else {
                // i & 0x88 can only be 0, 8, 128 or 136, so every index from 8 up is set. In each
                // formula bits 0 to 2 add the small step and bits 4 to 6 the large one. For
                // example, 0x91 gives 128, so alpha is 255, red is 127 + 43 + 85 = 255, and green
                // and blue are 127.
                switch (i & 0x88) {
                    case 128: {
                        int a = 255;
                        int r = 127 + (((i & 0x1) != 0) ? 43 : 0) + (((i & 0x10) != 0) ? 85 : 0);
                        int g = 127 + (((i & 0x2) != 0) ? 43 : 0) + (((i & 0x20) != 0) ? 85 : 0);
                        int b = 127 + (((i & 0x4) != 0) ? 43 : 0) + (((i & 0x40) != 0) ? 85 : 0);
                        palette256[i] = argb(a, r, g, b);
                        continue;
                    }
                    case 136: {
                        int a = 255;
                        int r = (((i & 0x1) != 0) ? 43 : 0) + (((i & 0x10) != 0) ? 85 : 0);
                        int g = (((i & 0x2) != 0) ? 43 : 0) + (((i & 0x20) != 0) ? 85 : 0);
                        int b = (((i & 0x4) != 0) ? 43 : 0) + (((i & 0x40) != 0) ? 85 : 0);
                        palette256[i] = argb(a, r, g, b);
                        continue;
                    }
                    case 8: {
                        int a = 127;
                        int r = (((i & 0x1) != 0) ? 85 : 0) + (((i & 0x10) != 0) ? 170 : 0);
                        int g = (((i & 0x2) != 0) ? 85 : 0) + (((i & 0x20) != 0) ? 170 : 0);
                        int b = (((i & 0x4) != 0) ? 85 : 0) + (((i & 0x40) != 0) ? 170 : 0);
                        palette256[i] = argb(a, r, g, b);
                        continue;
                    }
                    case 0: {
                        int a = 255;
                        int r = (((i & 0x1) != 0) ? 85 : 0) + (((i & 0x10) != 0) ? 170 : 0);
                        int g = (((i & 0x2) != 0) ? 85 : 0) + (((i & 0x20) != 0) ? 170 : 0);
                        int b = (((i & 0x4) != 0) ? 85 : 0) + (((i & 0x40) != 0) ? 170 : 0);
                        palette256[i] = argb(a, r, g, b);
                        continue;
                    }
                }
            }
        }
        return palette256;
    }

    /**
     * Packs alpha into the top byte and blue into the bottom. Nothing is masked, so each argument
     * must lie in 0..255 or it spills into the next channel; argb(255, 170, 127, 127) is
     * 0xFFAA7F7F.
     */
    public static int argb(int a, int r, int g, int b) {
        return b | g << 8 | r << 16 | a << 24;
    }

    /**
     * Decodes buffer0 from (xStart, y) and paints each run with colors[index]. bppHint picks the
     * map table that turns 2- and 4-bit values into palette indexes. A null paint decodes without
     * drawing, and values at or beyond colors.length are skipped but still move x.
     */
    public static void drawPixels(byte[] buffer0, int[] colors, int bppHint, int xStart, int y, Paint paint, Canvas ctx) {

        byte[] shades;
        int endOfLine;
        int bpp;
        int runLength;
        int rgbPaletteIndex;
        ParsableBitArray buf = new ParsableBitArray(buffer0, buffer0.length);
        int x = xStart;
        // Tables loaded from the data start null on each call and override the static defaults
        // only for the rest of this call.
        byte[] shades4 = null;
        byte[] shades16 = null;
        byte[] shades2 = null;
        while (buf.bitsLeft() != 0) {
            int pixelCode = buf.readBits(8);
            switch (pixelCode) {
                // An unrecognised code uses up just its own 8 bits, and the next byte is read as a
                // new code.
                default: {
                    continue;
                }

                // end of object line: move down to the next line of this field
                case 240: {
                    break;
                }
                // Codes 32, 33 and 34 load map tables: four 4-bit entries for 2-bit data under
                // bppHint 2, four 8-bit entries for 2-bit data under bppHint 3, and sixteen 8-bit
                // entries for 4-bit data under bppHint 3.
                case 32: {
                    shades2 = TemplateConfigUpdater.readBytes(4, 4, buf);
                    continue;
                }
                case 33: {
                    shades4 = TemplateConfigUpdater.readBytes(4, 8, buf);
                    continue;
                }
                case 34: {
                    shades16 = TemplateConfigUpdater.readBytes(16, 8, buf);
                    continue;
                }

                // Decodes one line of 2-bit pixels. A nonzero 2-bit value is one pixel. After a
                // zero, a 1 bit starts a run of 3 to 10 of the next 2-bit value, and a further 1
                // bit is one pixel of 0. Otherwise a 2-bit switch gives a run of 29 to 284, a run
                // of 12 to 27, two pixels of 0, or end of line. For example, the bits 00 1 101 10
                // give 5 + 3 = 8 pixels of value 2.
                case 16: {
                    if (bppHint == 3) {
                        shades = shades4 == null ? TemplateConfigUpdater.shades4 : shades4;
                    }
                    else if (bppHint == 2) {
                        shades = shades2 == null ? TemplateConfigUpdater.shades2 : shades2;
                    }
                    else {
                        shades = null;
                    }
                    endOfLine = 0;
                    do {
                        int bppValue = buf.readBits(2);
                        if (bppValue != 0) {
                            runLength = 1;
                            bpp = bppValue;
                        }
                        else if (buf.readBit()) {
                            runLength = buf.readBits(3) + 3;
                            bppValue = buf.readBits(2);
                            bpp = bppValue;
                        }
                        else if (buf.readBit()) {
                            bppValue = 0;
                            runLength = 1;
                            bpp = bppValue;
                        }
                        else {
                            switch (buf.readBits(2)) {
                                case 3: {
                                    runLength = buf.readBits(8) + 29;
                                    bppValue = buf.readBits(2);
                                    bpp = bppValue;
                                    break;
                                }
                                case 2: {
                                    runLength = buf.readBits(4) + 12;
                                    bppValue = buf.readBits(2);
                                    bpp = bppValue;
                                    break;
                                }
                                case 1: {
                                    runLength = 2;
                                    bppValue = 0;
                                    bpp = bppValue;
                                    break;
                                }
                                case 0: {
                                    bppValue = 0;
                                    runLength = 0;
                                    endOfLine = 1;
                                    bpp = bppValue;
                                    break;
                                }
                                default: {
                                    runLength = 0;
                                    bppValue = 0;
                                    bpp = bppValue;
                                    break;
                                }
                            }
                        }
                        // Only runs of nonzero length are drawn, and the map table, when present,
                        // turns the pixel value into a palette index before the bounds check.
                        if (runLength != 0 && paint != null) {
                            if (shades != null) {
                                bpp = shades[bpp] & 0xFF;
                            }
                            if (bpp < colors.length) {
                                paint.setColor(colors[bpp]);
                                ctx.drawRect(x, y, x + runLength, y + 1, paint);
                            }
                        }
                        // x advances by the run whether or not it was drawn, so skipped pixels
                        // still keep later runs in place.
                        x += runLength;
                    }
                    while (endOfLine == 0);
                    // Line data can end mid-byte; aligning makes the next code start on a byte
                    // boundary.
                    buf.byteAlign();
                    continue;
                }
                // Decodes one line of 4-bit pixels. A nonzero 4-bit value is one pixel. After a
                // zero, the bits 11 lead to a 2-bit switch: a run of 25 to 280 or of 9 to 24 of
                // the next value, two pixels of 0, or one pixel of 0. The bits 10 give a run of 4
                // to 7, and a single 0 bit leads to a 3-bit count. Only the 16-entry table
                // applies, and only under bppHint 3.
                case 17: {
                    if (bppHint == 3) {
                        shades = shades16 == null ? TemplateConfigUpdater.shades16 : shades16;
                    }
                    else {
                        shades = null;
                    }
                    endOfLine = 0;
                    do {
                        rgbPaletteIndex = buf.readBits(4);
                        if (rgbPaletteIndex != 0) {
                            runLength = 1;
                            bpp = rgbPaletteIndex;
                        }
                        else if (buf.readBit()) {
                            if (buf.readBit()) {
                                switch (buf.readBits(2)) {
                                    case 3: {
                                        runLength = buf.readBits(8) + 25;
                                        bpp = buf.readBits(4);
                                        break;
                                    }
                                    case 2: {
                                        runLength = buf.readBits(4) + 9;
                                        bpp = buf.readBits(4);
                                        break;
                                    }
                                    case 1: {
                                        runLength = 2;
                                        bpp = 0;
                                        break;
                                    }
                                    case 0: {
                                        bpp = 0;
                                        runLength = 1;
                                        break;
                                    }
                                    default: {
                                        runLength = 0;
                                        bpp = 0;
                                        break;
                                    }
                                }
                            }
                            else {
                                runLength = buf.readBits(2) + 4;
                                bpp = buf.readBits(4);
                            }
                        }
                        else {
                            // A count of 1 to 7 is a run of 3 to 9 pixels of 0, and a count of 0
                            // ends the line; for example, 101 gives 5 + 2 = 7 zero pixels.
                            runLength = buf.readBits(3);
                            if (runLength != 0) {
                                runLength += 2;
                            }
                            else {
                                endOfLine = 1;
                                runLength = 0;
                            }
                            bpp = 0;
                        }
                        if (runLength != 0 && paint != null) {
                            if (shades != null) {
                                bpp = shades[bpp] & 0xFF;
                            }
                            if (bpp < colors.length) {
                                paint.setColor(colors[bpp]);
                                ctx.drawRect(x, y, x + runLength, y + 1, paint);
                            }
                        }
                        x += runLength;
                    }
                    while (endOfLine == 0);
                    buf.byteAlign();
                    continue;
                }
                // Decodes one line of 8-bit pixels, using the value directly as the palette index
                // with no map table. Every form adds up to whole bytes (8, 16 or 24 bits), so the
                // line needs no alignment afterwards.
                case 18: {
                    endOfLine = 0;
                    do {
                        rgbPaletteIndex = buf.readBits(8);
                        if (rgbPaletteIndex != 0) {
                            runLength = 1;
                        }
                        else if (buf.readBit()) {
                            // A run of 0 here draws nothing and does not end the line; only the
                            // form without a colour byte can end it.
                            runLength = buf.readBits(7);
                            rgbPaletteIndex = buf.readBits(8);
                        }
                        else {
                            rgbPaletteIndex = 0;
                            runLength = buf.readBits(7);
                            if (runLength == 0) {
                                endOfLine = 1;
                                runLength = 0;
                            }
                        }
                        if (runLength != 0 && paint != null && rgbPaletteIndex < colors.length) {
                            paint.setColor(colors[rgbPaletteIndex]);
                            ctx.drawRect(x, y, x + runLength, y + 1, paint);
                        }
                        x += runLength;
                    }
                    while (endOfLine == 0);
                    continue;
                }
            }
            // Only code 240 gets here, since every other case continues the loop. The next line
            // starts two rows down at xStart, so one call fills every other row.
            y += 2;
            x = xStart;
        }
    }

    @Override
    public void onProgress(int progress) {
        IntBox box = new IntBox();
        // Progress is divided by 1.1 and truncated, so 50 becomes 45 and 100 becomes 90.
        progress = (int)(((double) progress) / 1.1);
        box.value = progress;
        if(AppConfig.DEBUG) {
            LogUtils.log(((int)box.value), "download progress:", "TemplateDownload");
        }

        TemplateDownloader downloader = (TemplateDownloader)this.listeners;
        downloader.launch(new TemplateDownloadCoroutine(downloader, box, null, 1));
    }

    @Override
    public void onError(Exception error, int code) {
        if(AppConfig.DEBUG) {
            Log.d("TemplateDownload", "download error:");
        }

        // The downloader is launched as a BasePresenter with a coroutine that carries the error
        // and its code.
        BasePresenter presenter = (TemplateDownloader)this.listeners;
        presenter.launch(new StoryCoroutine(presenter, error, code, null, 25));
    }

    @Override
    public void onComplete() {
        ObjectHolder holder = (ObjectHolder)this.connection;
        if(AppConfig.DEBUG) {
            Log.d("TemplateDownload", "download complete:" + holder.value);
        }

        MMKV kv = MmkvStore.store;
        // The key joins the story's id to a fixed prefix, so only that story's entry is cleared.
        // With no MMKV store the removal is skipped and the download still finishes.
        String key = CacheKeys2.buildKey(((Story)this.configManager).getId(), "reward_video_for_template_download_");
        if(kv != null) {
            kv.removeValueForKey(
                    key);
        }

        TemplateDownloader downloader = (TemplateDownloader)this.listeners;
        // Passes fileInfo and fallbackInfo on as holders, scheduler as a String, random as a
        // Context and connection last, so the fields must hold exactly those types.
        DownloadFinishTaskKt.finishDownload(downloader,


                        (ObjectHolder)this.fileInfo,
                        (ObjectHolder)this.fallbackInfo,

                        (String)this.scheduler,
                        (Context)this.random ,
                holder);
    }

    /** As a template download's callback: the start needs nothing, the end and a failure go on as above. */
    @Override
    public void onStart(com.liulishuo.okdownload.DownloadTask task) {
    }

    @Override
    public void onComplete(com.liulishuo.okdownload.DownloadTask task, String filePath) {
        // The task and file path are ignored; completion takes its data from the fields instead.
        onComplete();
    }

    // The downloader names its failure cause, not a number; -1 stands for a failure with no code.
    @Override
    public void onError(com.liulishuo.okdownload.DownloadTask task, Exception exp, String errorCode) {
        onError(exp, -1);
    }

    /**
     * Leaves every field null, but the callbacks dereference listeners and the other fields, so
     * these must be assigned before any callback runs.
     */
    public TemplateConfigUpdater() {}
}
