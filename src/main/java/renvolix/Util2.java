package renvolix;

import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * The media and cache code's shared helpers; the media ones hand on to ExoPlayer's Util, which
 * does the same work.
 */
public final class Util2 {
    public static final int SDK_INT = Util.SDK_INT;

    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** CRC-32 (MPEG-2, most significant bit first) lookup table, polynomial 0x04C11DB7. */
    public static final int[] crcTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            crcTable[i] = crc;
        }
    }

    private Util2() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static int clamp(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    /** Index of the last entry below value in the non-decreasing array, or -1. */
    public static int searchFloor(int value, int[] array) {
        return Util.binarySearchFloor(array, value, false, false);
    }

    public static String[] splitCodecs(String codecs) {
        return Util.splitCodecs(codecs);
    }

    public static String normalizeLanguage(String language) {
        return Util.normalizeLanguageCode(language);
    }

    public static String codecsForType(int trackType, String codecs) {
        return Util.getCodecsOfType(codecs, trackType);
    }

    /** Deletes everything inside the directory, sub-directories too. */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }
}
