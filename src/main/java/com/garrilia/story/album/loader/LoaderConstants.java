package com.garrilia.story.album.loader;

import android.net.Uri;
import android.provider.MediaStore;

import com.garrilia.story.android.StringDecoder;

public final class LoaderConstants {

    private static final String dataColumn = StringDecoder.decode("");
    private static final String mediaIdColumn = StringDecoder.decode("");
    private static final Uri filesContentUri = MediaStore.Files.getContentUri(StringDecoder.decode(""));
    private static final long oneSecondMillis = 1000L;
    private static final long tenMinutesMillis = 600_000L;
    private static final long thirtyMinutesMillis = 1_800_000L;

    public static final Uri getFilesContentUri() {
        return filesContentUri;
    }

    private static final String[] projectionColumns = new String[]{
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
    };

    public static final String[] getProjectionColumns() {
        return projectionColumns;
    }

    private static final String[] durationSelectionArgs = new String[]{
            StringDecoder.decode(""),
            String.valueOf(thirtyMinutesMillis),
            StringDecoder.decode("")
    };

    public static final String[] getDurationSelectionArgs() {
        return durationSelectionArgs;
    }

    private static final String[] intervalSelectionArgs = new String[]{
            StringDecoder.decode(""),
            String.valueOf(tenMinutesMillis),
            String.valueOf(oneSecondMillis),
    };

    public static final String[] getIntervalSelectionArgs() {
        return intervalSelectionArgs;
    }

}
